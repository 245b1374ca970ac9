/*
 * Maps an entity class to the DAO that handles it, using two per-family lookup maps that are built
 * on the same transaction.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.persistence.dao.DomainEntityDao;
import nl.raldarel.bics2.refdata.persistence.PersonalTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.RefTypeDaoMap;
import nl.technolution.core.UnsafeCast;
import nl.technolution.hibernate.IDataTx;

/**
 * Escalates Dao retrieval calls to provision of the correct instance.
 */
public final class DomainEntityDaoResolver {
	private final RefTypeDaoMap refDaoMap;
	private final PersonalTypeDaoMap personalDaoMap;

	public DomainEntityDaoResolver(IDataTx dataTx) {
		this.refDaoMap = new RefTypeDaoMap(dataTx);
		this.personalDaoMap = new PersonalTypeDaoMap(dataTx);
	}

	/**
	 * Reference entities are checked first, so a class that is assignable to both families gets
	 * the reference DAO. Any other `DomainEntity` subclass throws an IllegalArgumentException. The
	 * result is cast unchecked to the caller's type parameter.
	 */
	public <T extends DomainEntity> DomainEntityDao<T> getDao(Class<T> clazz) {
		if (ReferenceEntity.class.isAssignableFrom(clazz)) {
			return UnsafeCast.cast(refDaoMap.fromClass(clazz.asSubclass(ReferenceEntity.class)));
		}
		if (PersonalEntity.class.isAssignableFrom(clazz)) {
			return UnsafeCast.cast(personalDaoMap.fromClass(clazz.asSubclass(PersonalEntity.class)));
		}
		throw new IllegalArgumentException("Unsupported type: " + clazz);
	}
}
