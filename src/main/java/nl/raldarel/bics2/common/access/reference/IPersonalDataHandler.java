package nl.raldarel.bics2.common.access.reference;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.personal.AddressInfo;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.personal.HullInfo;

/**
 * Imports single addresses and hulls.
 */
public interface IPersonalDataHandler {

    /**
     * What to do with a record that already exists.
     */
    enum EExistingRecordAction {
        /** Keep the existing record. */
        SKIP,
        /** Overwrite the existing record with the given values, keeping the values not given. */
        UPDATE,
        /** Replace the existing record with the given values only. */
        REPLACE
    }

    /**
     * Imports the given address.
     * 
     * @return the resulting address and what was done
     */
    ImportResult<Address> importAddress(AddressInfo address, EExistingRecordAction existingRecordAction);

    /**
     * Imports the given hull.
     * 
     * @return the resulting hull and what was done
     * @throws ValidationException when the resulting hull is not valid
     */
    ImportResult<Hull> importHull(HullInfo hullInfo, EExistingRecordAction existingRecordAction)
            throws ValidationException;
}
