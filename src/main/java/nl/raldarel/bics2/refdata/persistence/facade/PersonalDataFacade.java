/*
 * Persists, deletes and periodically refreshes the two personal entity kinds, hulls and addresses,
 * through DAOs that all share the one transaction handed to the constructor. Saves first check
 * that no other record already holds the same business identifier and, for addresses, enforce the
 * sender-address rules, then go through a shared insert-or-update helper keyed on the domain key.
 * The refresh pass rebuilds each stored address and then each hull with a ReferenceDataRefresher.
 * That refresher resolves linked records through an accessor that picks a reference or personal
 * DAO by entity class.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.ERdsError;
import nl.raldarel.bics2.common.access.reference.ReferenceDataRefresher;
import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.EAddressPurpose;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.persistence.HullValidator;
import nl.raldarel.bics2.refdata.persistence.PersonalTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.RefTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.access.IPersonalDataFacade;
import nl.raldarel.bics2.refdata.persistence.dao.AddressDao;
import nl.raldarel.bics2.refdata.persistence.dao.HullDao;
import nl.raldarel.bics2.refdata.persistence.dao.PersonalEntityDao;
import nl.raldarel.bics2.refdata.persistence.dao.ReferenceEntityDao;
import nl.technolution.core.Log;
import nl.technolution.hibernate.IDataTx;

import org.slf4j.Logger;

public final class PersonalDataFacade implements IPersonalDataFacade {

	private static final Logger LOG = Log.getLogger();

	private final AddressDao addressDao;
	private final HullDao hullDao;
	private final RefTypeDaoMap refTypeDaoMap;
	private final PersonalTypeDaoMap personalTypeDaoMap;

	public PersonalDataFacade(IDataTx dataTx) {
		this.addressDao = new AddressDao(dataTx);
		this.hullDao = new HullDao(dataTx);
		this.refTypeDaoMap = new RefTypeDaoMap(dataTx);
		this.personalTypeDaoMap = new PersonalTypeDaoMap(dataTx);
	}

	/**
	 * The uniqueness check runs before HullValidator, so a clash on code list plus identification
	 * is reported even for an otherwise invalid hull. A new hull has a null domain key, so any
	 * stored match counts as a duplicate; an edited hull only clashes if the match is a different
	 * record.
	 */
	public Hull saveHull(Hull hull) throws ValidationException {
		Hull existingHull = this.hullDao.findHullByIdCode(hull.getCodeList(), hull.getIdentification());
		if (existingHull != null && !existingHull.getDomainKey().equals(hull.getDomainKey())) {
			throw new ValidationException(ERdsError.DUPLICATE_HULL_UID);
		}
		HullValidator.validate(hull);
		return save(hullDao, hull);
	}

	public void deleteHull(Hull hull) {
		this.hullDao.delete(hull);
	}

	/**
	 * Sender-address rules are checked before the identification clash, so when both apply the
	 * caller sees the sender error first.
	 */
	public Address saveAddress(Address address) throws ValidationException {
		Address existingAddress = this.addressDao.findByIdentification(address.getIdentification());
		validateForSenderAddress(address);
		if (existingAddress != null && !existingAddress.getDomainKey().equals(address.getDomainKey())) {
			throw new ValidationException(ERdsError.DUPLICATE_ADDRESS_ID);
		}
		return save(addressDao, address);
	}

	/**
	 * Keeps exactly one sender address: a HOME_ACCOUNT address is rejected if the DAO already
	 * reports a different sender, and the current sender cannot be saved without HOME_ACCOUNT. For
	 * example, a new address (null key) with HOME_ACCOUNT fails while any sender exists, because
	 * the keys never match.
	 */
	private void validateForSenderAddress(Address address) throws ValidationException {
		Address senderAddress = this.addressDao.getSenderAddress();
		if (address.getPurposes().contains(EAddressPurpose.HOME_ACCOUNT)) {
			if (senderAddress != null && !senderAddress.getDomainKey().equals(address.getDomainKey())) {
				throw new ValidationException(ERdsError.SENDER_ADDRESS_ALREADY_EXISTS);
			}
		}

		if (senderAddress != null && senderAddress.getDomainKey().equals(address.getDomainKey())
				&& !address.getPurposes().contains(EAddressPurpose.HOME_ACCOUNT)) {
			throw new ValidationException(ERdsError.AT_LEAST_ONE_SENDER_ADDRESS_NEEDED);
		}
	}

	/**
	 * A null domain key means a new entity and is inserted. Otherwise the stored version is loaded
	 * and passed to update alongside the new one. If no stored version exists, nothing is written
	 * and only a warning is logged. The same instance is returned in every case.
	 */
	private static <T extends PersonalEntity> T save(PersonalEntityDao<T> dao, T entity) {
		if (entity.getDomainKey() == null) {
			dao.save(entity);
		} else {
			T current = dao.findByDomainKey(entity.getDomainKey());
			if (current != null) {
				dao.update(entity, current);
			} else {
				LOG.warn("No current {} available for domain key {}", entity.getClass().getSimpleName(),
						entity.getDomainKey());
			}
		}
		return entity;
	}

	/**
	 * The current sender address cannot be deleted, which keeps at least one sender address in
	 * place; any other address is deleted directly.
	 */
	public void deleteAddress(Address address) throws ValidationException {
		Address senderAddress = this.addressDao.getSenderAddress();
		if (senderAddress != null && senderAddress.getDomainKey().equals(address.getDomainKey())) {
			throw new ValidationException(ERdsError.AT_LEAST_ONE_SENDER_ADDRESS_NEEDED);
		}

		this.addressDao.delete(address);
	}

	/**
	 * Addresses are refreshed before hulls; each pass builds its own refresher over the same DAO
	 * maps.
	 */
	public void refreshPersonalData() {
		LOG.info("Refreshing personal reference data");

		refreshAddresses();

		refreshHulls();

	}

	/**
	 * Recalculates all hulls.
	 */
	private void refreshHulls() {
		ReferenceDataRefresher helper = new ReferenceDataRefresher(createCurrentRecordAccessor());
		for (Hull hull : this.hullDao.getAll()) {
			// The copy keeps the stored last-modified time, and refresh works on the copy. That
			// way update gets both the refreshed state and the untouched stored hull to compare
			// against.
			Hull newHull = new Hull(false, hull.getLastModified());
			newHull.copyFrom(hull);
			helper.refresh(newHull);

			this.hullDao.update(newHull, hull);
		}
	}

	/**
	 * Recalculates all addresses.
	 */
	private void refreshAddresses() {
		ReferenceDataRefresher helper = new ReferenceDataRefresher(createCurrentRecordAccessor());
		for (Address address : this.addressDao.getAll()) {
			// Same copy-refresh-update pattern as for hulls, with the stored address passed as the
			// current record.
			Address newAddress = new Address(false, address.getLastModified());
			newAddress.copyFrom(address);
			helper.refresh(newAddress);

			this.addressDao.update(newAddress, address);
		}

	}

	/**
	 * Routes lookups by class: ReferenceEntity subtypes go to the reference DAO map and are
	 * checked first, PersonalEntity subtypes go to the personal DAO map, and any other
	 * DomainEntity type fails with IllegalStateException.
	 */
	private ReferenceDataRefresher.ICurrentRecordAccessor createCurrentRecordAccessor() {
		return new ReferenceDataRefresher.ICurrentRecordAccessor() {
			@SuppressWarnings("unchecked")
			public <T extends DomainEntity> T findCurrentRecord(Class<T> targetType, String domainKey) {
				if (ReferenceEntity.class.isAssignableFrom(targetType)) {
					ReferenceEntityDao<?> dao = refTypeDaoMap.fromClass(targetType.asSubclass(ReferenceEntity.class));
					return (T) dao.findByDomainKey(domainKey);
				}
				if (PersonalEntity.class.isAssignableFrom(targetType)) {
					PersonalEntityDao<?> dao = personalTypeDaoMap.fromClass(targetType.asSubclass(PersonalEntity.class));
					return (T) dao.findByDomainKey(domainKey);
				}
				throw new IllegalStateException("Domain entity not a reference nor a personal entity.");
			}
		};
	}
}
