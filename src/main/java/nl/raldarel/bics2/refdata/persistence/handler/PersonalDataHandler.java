/*
 * Imports address and hull reference records through two DAOs that share the transaction given to
 * the constructor. Each import first looks up a stored record: an address by its identification, a
 * hull by UID code and number, or by name when the UID is unknown. Depending on the requested
 * action, it then skips the record, merges it field by field, or rebuilds it. The result is
 * reported as CREATED, UPDATED, NO_CHANGE or SKIPPED. A merge builds a fresh entity in which each
 * non-null incoming value wins over the stored value, and the copy takes the stored domain key
 * before it goes to the DAO update.
 */
package nl.raldarel.bics2.refdata.persistence.handler;

import com.google.common.base.Preconditions;

import java.util.Set;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.IPersonalDataHandler;
import nl.raldarel.bics2.common.access.reference.ImportResult;
import nl.raldarel.bics2.common.entity.Entities;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.AddressInfo;
import nl.raldarel.bics2.common.entity.personal.EAddressPurpose;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullInfo;
import nl.raldarel.bics2.common.entity.personal.HullUid;
import nl.raldarel.bics2.refdata.persistence.HullValidator;
import nl.raldarel.bics2.refdata.persistence.dao.AddressDao;
import nl.raldarel.bics2.refdata.persistence.dao.HullDao;
import nl.technolution.core.Log;
import nl.technolution.hibernate.IDataTx;

import org.joda.time.DateTime;
import org.slf4j.Logger;

public final class PersonalDataHandler implements IPersonalDataHandler {

    private static final Logger LOG = Log.getLogger();

    private final AddressDao addressDao;
    private final HullDao hullDao;

    /**
     * Both DAOs wrap the same transaction handle, so address and hull work done through one
     * handler runs in that transaction.
     */
    public PersonalDataHandler(final IDataTx dataTx) {
        addressDao = new AddressDao(dataTx);
        hullDao = new HullDao(dataTx);
    }

    /**
     * Convenience import that fills in only identification, organisation and email and always uses
     * UPDATE. Any other fields already stored for that identification are kept, except purposes,
     * which the merge never copies from the stored record.
     */
    public ImportResult<Address> importAddress(String identification, String organisation, String emailAddress) {
        AddressInfo info = new AddressInfo(identification);
        info.setOrganization(organisation);
        info.setEmail(emailAddress);
        return importAddress(info, EExistingRecordAction.UPDATE);
    }

    /**
     * A HOME_ACCOUNT import is skipped when a sender address already exists. Otherwise an existing
     * record is skipped, merged or replaced according to existingRecordAction, and a missing
     * record is saved as new.
     */
    @Override
    public ImportResult<Address> importAddress(final AddressInfo address, final EExistingRecordAction existingRecordAction) {
        // Rejects a null identification with a NullPointerException before any lookup; a null
        // address fails here as well.
        String identification = Preconditions.checkNotNull(address.getIdentification());

        // Check if HOME_ACCOUNT address is available AND we are importing a HOME_ACCOUNT address
        // do not import duplicate homeAccountAddresses!
        if (address.getPurposes() != null && address.getPurposes().contains(EAddressPurpose.HOME_ACCOUNT) && addressDao.getSenderAddress() != null) {
            // The returned Address is freshly built and never saved, so callers get neither the
            // stored sender address nor a persisted entity in this case.
            return new ImportResult<Address>(createNewAddress(address, identification), ImportResult.EImportAction.SKIPPED);
        }

        Address curAddress = addressDao.findByIdentification(identification);
        if (curAddress != null) {
            // SKIP returns the stored entity untouched and writes nothing.
            if (existingRecordAction == EExistingRecordAction.SKIP) {
                return new ImportResult<Address>(curAddress, ImportResult.EImportAction.SKIPPED);
            }
            // UPDATE merges the input over the stored values. Any other action merges over a blank
            // Address, so fields absent from the input lose their stored values.
            Address newAddress = existingRecordAction == EExistingRecordAction.UPDATE
                    ? createNewAddress(address, identification, curAddress) : createNewAddress(address, identification);
            // The replacement carries the stored record's domain key into the DAO update alongside
            // the current entity.
            newAddress.setDomainKey(curAddress.getDomainKey());
            Address updatedAddress = addressDao.update(newAddress, curAddress);
            // When the DAO returns something Entities.identical to the stored record, the import
            // counts as NO_CHANGE rather than UPDATED.
            if (Entities.identical(updatedAddress, curAddress)) {
                return new ImportResult<Address>(updatedAddress, ImportResult.EImportAction.NO_CHANGE);
            }
            return new ImportResult<Address>(updatedAddress, ImportResult.EImportAction.UPDATED);
        }

        Address newAddress = createNewAddress(address, identification);
        addressDao.save(newAddress);
        return new ImportResult<Address>(newAddress, ImportResult.EImportAction.CREATED);
    }

    /**
     * Merging against a blank Address means every field comes from the input or from what a new
     * Address holds.
     */
    private static Address createNewAddress(final AddressInfo address, final String identification) {
        return createNewAddress(address, identification, new Address(false, DateTime.now()));
    }

    /**
     * Builds a new Address (with a new timestamp) instead of editing curAddress. For each field, a
     * non-null input value wins and a null one keeps curAddress's value. For example, a null city
     * with stored city "Delft" keeps "Delft", while a given email replaces the stored one.
     */
    private static Address createNewAddress(final AddressInfo address, final String identification, final Address curAddress) {
        LOG.info("Importing address with identification {}", identification);

        Address newAddress = new Address(false, DateTime.now());
        newAddress.setIdentification(identification);
        newAddress.setOrganization(firstOrDefault(address.getOrganization(), curAddress.getOrganization()));
        newAddress.setEmailAddress(firstOrDefault(address.getEmail(), curAddress.getEmailAddress()));
        newAddress.setCountry(firstOrDefault(address.getCountry(), curAddress.getCountry()));
        newAddress.setCity(firstOrDefault(address.getCity(), curAddress.getCity()));
        newAddress.setStreet(firstOrDefault(address.getStreet(), curAddress.getStreet()));
        newAddress.setZipCode(firstOrDefault(address.getZipCode(), curAddress.getZipCode()));
        newAddress.setEdiMailbox(firstOrDefault(address.getEdiMailbox(), curAddress.getEdiMailbox()));
        newAddress.setTelephone(firstOrDefault(address.getTelephone(), curAddress.getTelephone()));
        newAddress.setFamilyName(firstOrDefault(address.getFamilyName(), curAddress.getFamilyName()));
        newAddress.setGivenName(firstOrDefault(address.getGivenName(), curAddress.getGivenName()));
        newAddress.setGender(firstOrDefault(address.getGender(), curAddress.getGender()));
        newAddress.setNationality(firstOrDefault(address.getNationality(), curAddress.getNationality()));
        newAddress.setRank(firstOrDefault(address.getRank(), curAddress.getRank()));
        newAddress.setDateOfBirth(firstOrDefault(address.getDateOfBirth(), curAddress.getDateOfBirth()));
        newAddress.setPlaceOfBirth(firstOrDefault(address.getPlaceOfBirth(), curAddress.getPlaceOfBirth()));
        newAddress.setCountryOfBirth(firstOrDefault(address.getCountryOfBirth(), curAddress.getCountryOfBirth()));
        newAddress.setVatNumber(firstOrDefault(address.getVatNumber(), curAddress.getVatNumber()));
        newAddress.setPassport(firstOrDefault(address.getPassport(), curAddress.getPassport()));
        newAddress.setIdentityCard(firstOrDefault(address.getIdentityCard(), curAddress.getIdentityCard()));
        newAddress.setSeamansBook(firstOrDefault(address.getSeamansBook(), curAddress.getSeamansBook()));
        newAddress.setTelefax(firstOrDefault(address.getTelefax(), curAddress.getTelefax()));
        newAddress.setFunctions(firstOrDefault(address.getFunctions(), curAddress.getFunctions()));
        // Purposes ignore curAddress: when the input has none, they become a single-element
        // immutable set of ERINOT.
        newAddress.setPurposes(firstOrDefault(address.getPurposes(), Set.of(EAddressPurpose.ERINOT)));
        return newAddress;
    }

    /**
     * Returns val unless it is null; when both are null the result is null.
     */
    private static <T> T firstOrDefault(T val, T def) {
        return val != null ? val : def;
    }

    @Override
    public ImportResult<Hull> importHull(final HullInfo hullInfo, final EExistingRecordAction existingRecordAction) throws ValidationException {
        // A null hullInfo fails here with a NullPointerException.
        Preconditions.checkNotNull(hullInfo);
        HullUid uid = hullInfo.getUid();
        // An unknown UID falls back to a lookup by name, so two hulls without UID but with the
        // same name resolve to the same stored record.
        Hull curHull = uid.isUnknown() ? hullDao.findHullByName(hullInfo.getName()) : hullDao.findHullByIdCode(uid.getCode(), uid.getIdNr());
        if (curHull != null) {
            if (existingRecordAction == EExistingRecordAction.SKIP) {
                return new ImportResult<Hull>(curHull, ImportResult.EImportAction.SKIPPED);
            }
            // Same choice as for addresses: UPDATE merges over the stored hull, and any other
            // action rebuilds from the input over a blank Hull.
            Hull newHull = existingRecordAction == EExistingRecordAction.UPDATE ? createNewHull(hullInfo, uid, curHull) : createNewHull(hullInfo, uid);
            newHull.setDomainKey(curHull.getDomainKey());
            Hull updatedHull = hullDao.update(newHull, curHull);
            if (Entities.identical(updatedHull, curHull)) {
                return new ImportResult<Hull>(updatedHull, ImportResult.EImportAction.NO_CHANGE);
            }
            return new ImportResult<Hull>(updatedHull, ImportResult.EImportAction.UPDATED);
        }
        // createNewHull validates the result, so a hull that fails HullValidator throws
        // ValidationException and is never saved.
        Hull newHull = createNewHull(hullInfo, uid);
        hullDao.save(newHull);
        return new ImportResult<Hull>(newHull, ImportResult.EImportAction.CREATED);
    }

    private static Hull createNewHull(final HullInfo hullInfo, final HullUid uid) throws ValidationException {
        return createNewHull(hullInfo, uid, new Hull(false, DateTime.now()));
    }

    /**
     * Builds a new Hull with the same input-first merge as for addresses, then validates the
     * merged result before returning it.
     */
    private static Hull createNewHull(final HullInfo hullInfo, final HullUid uid, final Hull curHull) throws ValidationException {
        LOG.info("Importing hull with HullUid {}", uid);


        Hull newHull = new Hull(false, DateTime.now());
        newHull.setHullUid(uid);
        // Without an input mode, the stored mode is kept, and only when that is also null is the
        // mode derived from the UID code. An IMO code gives MARINE and every other code gives
        // INLAND, so a new hull with code IMO and no mode becomes MARINE.
        if (hullInfo.getMode() == null) {
            ETransportMode mode = uid.getCode() == EHullCode.IMO ? ETransportMode.MARINE : ETransportMode.INLAND;
            newHull.setMode(firstOrDefault(curHull.getMode(), mode));
        } else {
            newHull.setMode(firstOrDefault(hullInfo.getMode(), curHull.getMode()));
        }
        newHull.setName(firstOrDefault(hullInfo.getName(), curHull.getName()));
        newHull.setType(firstOrDefault(hullInfo.getType(), curHull.getType()));
        newHull.setLengthCm(firstOrDefault(hullInfo.getLengthCm(), curHull.getLengthCm()));
        newHull.setWidthCm(firstOrDefault(hullInfo.getWidthCm(), curHull.getWidthCm()));
        newHull.setCargoCapacityKg(firstOrDefault(hullInfo.getCargoCapacityKg(), curHull.getCargoCapacityKg()));
        newHull.setCallSign(firstOrDefault(hullInfo.getCallSign(), curHull.getCallSign()));
        newHull.setDeadWeightKg(firstOrDefault(hullInfo.getDeadWeightKg(), curHull.getDeadWeightKg()));
        newHull.setMaxDraughtCm(firstOrDefault(hullInfo.getMaxDraughtCm(), curHull.getMaxDraughtCm()));
        newHull.setDoubleWalled(firstOrDefault(hullInfo.isDoubleWalled(), curHull.isDoubleWalled()));
        newHull.setPlaceOfRegistration(firstOrDefault(hullInfo.getPlaceOfRegistration(), curHull.getPlaceOfRegistration()));
        newHull.setDateOfRegistration(firstOrDefault(hullInfo.getDateOfRegistration(), curHull.getDateOfRegistration()));
        // The input's country of registration is stored as the hull's nationality.
        newHull.setNationality(firstOrDefault(hullInfo.getCountryOfRegistration(), curHull.getNationality()));
        newHull.setOwnerAddress(firstOrDefault(hullInfo.getOwnerAddress(), curHull.getOwnerAddress()));
        newHull.setHeightCm(firstOrDefault(hullInfo.getHeightCm(), curHull.getHeightCm()));
        newHull.setLengthBowToBridgeCm(firstOrDefault(hullInfo.getLengthBowToBridgeCm(), curHull.getLengthBowToBridgeCm()));
        newHull.setFuelType(firstOrDefault(hullInfo.getFuelType(), curHull.getFuelType()));
        newHull.setTransportSelection(firstOrDefault(hullInfo.getTransportSelection(), curHull.getTransportSelection()));
        // Validation covers merged values, so a stored invalid field kept by the merge can also
        // make the import throw.
        HullValidator.validate(newHull);
        return newHull;
    }


}
