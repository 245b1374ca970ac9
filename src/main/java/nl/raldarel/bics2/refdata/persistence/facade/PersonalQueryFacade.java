/*
 * Read-only lookups of addresses and hulls, each delegated to an address DAO, a hull DAO or a
 * class-keyed personal DAO map, all on the transaction passed in. Most methods pass results
 * straight through, so absent records come back as whatever the DAO returns. Hull identity lookups
 * choose between name and code-plus-number depending on whether the UID is marked unknown.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;
import nl.raldarel.bics2.refdata.persistence.PersonalTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.access.IPersonalQueryFacade;
import nl.raldarel.bics2.refdata.persistence.dao.AddressDao;
import nl.raldarel.bics2.refdata.persistence.dao.HullDao;
import nl.raldarel.bics2.refdata.persistence.dao.PersonalEntityDao;
import nl.technolution.hibernate.IDataTx;

import org.joda.time.DateTime;

public final class PersonalQueryFacade implements IPersonalQueryFacade {

	private final AddressDao addressDao;
	private final HullDao hullDao;
	private final PersonalTypeDaoMap daoMap;

	public PersonalQueryFacade(IDataTx dataTx) {
		this.addressDao = new AddressDao(dataTx);
		this.hullDao = new HullDao(dataTx);
		this.daoMap = new PersonalTypeDaoMap(dataTx);
	}

	public Address findAddressByDomainKey(String addressKey) {
		return this.addressDao.findByDomainKey(addressKey);
	}

	@Override
	public Address findAddressByIdentification(String identification) {
		return this.addressDao.findByIdentification(identification);
	}

	/**
	 * An unknown UID has no usable code or number, so the hull is looked up by name. Otherwise
	 * code and ID number are used, the same pair saveHull checks for duplicates.
	 */
	public Hull findHullByUid(HullUid hullUid) {
		if (hullUid.isUnknown()) {
			return this.hullDao.findHullByName(hullUid.getName());
		}
		return this.hullDao.findHullByIdCode(hullUid.getCode(), hullUid.getIdNr());
	}

	public Hull findHullByDomainKey(String hullKey) {
		return this.hullDao.findByDomainKey(hullKey);
	}

	public List<Hull> getAllHulls() {
		return this.hullDao.getAll();
	}

	@Override
	public void getHulls(AbstractDao.IBatchProcessor<Hull> processor) {
		this.hullDao.getAllBatched(processor);
	}

	@Override
	public DateTime getLastModifiedHullTime() {
		return this.hullDao.getMaxLastModifiedHulls();
	}

	public List<Address> getAllAddresses() {
		return this.addressDao.getAll();
	}

	/**
	 * The DAO is picked from the entity class, so any PersonalEntity subtype known to
	 * PersonalTypeDaoMap works here without a dedicated method.
	 */
	public <T extends PersonalEntity> List<T> findByDomainKeys(Class<T> entityClass,
			Collection<String> domainKeys) {
		PersonalEntityDao<T> dao = this.daoMap.fromClass(entityClass);
		return dao.findByDomainKeys(domainKeys);
	}

	public <T extends PersonalEntity> T findByDomainKey(Class<T> entityClass, String domainKey) {
		PersonalEntityDao<T> dao = this.daoMap.fromClass(entityClass);
		return dao.findByDomainKey(domainKey);
	}

	public Address getSenderAddress() {
		return this.addressDao.getSenderAddress();
	}
}
