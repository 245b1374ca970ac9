package nl.raldarel.bics2.refdata.persistence;

import java.util.HashMap;
import java.util.Map;

import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.refdata.persistence.dao.ContainerTypeDao;
import nl.raldarel.bics2.refdata.persistence.dao.CountryDao;
import nl.raldarel.bics2.refdata.persistence.dao.DangerousGoodDao;
import nl.raldarel.bics2.refdata.persistence.dao.LocationDao;
import nl.raldarel.bics2.refdata.persistence.dao.LocationReportingPointLinkDao;
import nl.raldarel.bics2.refdata.persistence.dao.NonDangerousGoodDao;
import nl.raldarel.bics2.refdata.persistence.dao.PackingTypeDao;
import nl.raldarel.bics2.refdata.persistence.dao.ProviderDao;
import nl.raldarel.bics2.refdata.persistence.dao.ReferenceEntityDao;
import nl.raldarel.bics2.refdata.persistence.dao.ReportingPointDao;
import nl.raldarel.bics2.refdata.persistence.dao.VesselTypeDao;
import nl.technolution.hibernate.IDataTx;

/**
 * Maps {@link ReferenceEntity} classes to their DAO.
 */
public final class RefTypeDaoMap {
	/**
	 * Keyed by exact entity class. Both lookup methods read this map, so a type missing here
	 * yields null from either.
	 */
	private final Map<Class<? extends ReferenceEntity>, ReferenceEntityDao<? extends ReferenceEntity>> map =
	        new HashMap<>();

	/**
	 * Creates a new {@link RefTypeDaoMap} instance.
	 * 
	 * @param dataTx to be used for database operations.
	 */
	public RefTypeDaoMap(IDataTx dataTx) {
		// Every DAO is created once and shares the same dataTx, so all of them work within one
		// transaction context.
		put(ContainerType.class, new ContainerTypeDao(dataTx));
		put(Country.class, new CountryDao(dataTx));
		put(DangerousGood.class, new DangerousGoodDao(dataTx));
		put(Location.class, new LocationDao(dataTx));
		put(NonDangerousGood.class, new NonDangerousGoodDao(dataTx));
		put(PackingType.class, new PackingTypeDao(dataTx));
		put(VesselType.class, new VesselTypeDao(dataTx));
    put(Provider.class, new ProviderDao(dataTx));
		put(ReportingPoint.class, new ReportingPointDao(dataTx));
		put(LocationReportingPointLink.class, new LocationReportingPointLinkDao(dataTx));
	}

	/**
	 * The shared type parameter ties each entity class to a DAO of the same type. This is what
	 * keeps the cast in fromClass sound.
	 */
	private <T extends ReferenceEntity> void put(Class<T> entityClass, ReferenceEntityDao<T> dao) {
		map.put(entityClass, dao);
	}

	/**
	 * Returns the {@link ReferenceEntityDao} that corresponds to the given {@link EReferenceType}.
	 * 
	 * @param referenceType identifies which dao should be returned.
	 * @return the dao, or null if none is registered
	 */
	public ReferenceEntityDao<? extends ReferenceEntity> fromERefType(EReferenceType referenceType) {
		// The lookup goes through the enum's mapped class. A reference type whose mapped class was
		// not registered above returns null.
		return map.get(referenceType.getMappedClass());
	}

	/**
	 * Returns the {@link ReferenceEntityDao} registered for the given {@link ReferenceEntity} class.
	 * 
	 * @param entityClass identifies which dao should be returned.
	 * @return the dao, or null if none is registered
	 */
	public <T extends ReferenceEntity> ReferenceEntityDao<T> fromClass(Class<T> entityClass) {
		// The cast is unchecked but holds because put only stores matching pairs. An unregistered
		// class returns null.
		return (ReferenceEntityDao<T>) map.get(entityClass);
	}
}
