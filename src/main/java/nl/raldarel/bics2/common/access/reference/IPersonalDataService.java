package nl.raldarel.bics2.common.access.reference;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.Hull;

/**
 * Saving, deleting and refreshing of hulls and addresses.
 */
public interface IPersonalDataService {

    /**
     * Inserts a new hull or updates the stored one.
     * 
     * @return the given hull
     * @throws ValidationException when the hull is a duplicate or not valid
     */
    Hull saveHull(Hull hull) throws ValidationException;

    /**
     * Deletes the given hull.
     */
    void deleteHull(Hull hull);

    /**
     * Inserts a new address or updates the stored one.
     * 
     * @return the given address
     * @throws ValidationException when the address is a duplicate or breaks the sender address rules
     */
    Address saveAddress(Address address) throws ValidationException;

    /**
     * Deletes the given address.
     * 
     * @throws ValidationException when the address is the sender address
     */
    void deleteAddress(Address address) throws ValidationException;

    /**
     * Points the references of all addresses and hulls to the current reference records.
     */
    void refreshPersonalData();
}
