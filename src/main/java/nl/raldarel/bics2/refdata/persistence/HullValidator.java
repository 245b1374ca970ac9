package nl.raldarel.bics2.refdata.persistence;

import nl.raldarel.bics2.common.ValidationException;
import nl.raldarel.bics2.common.access.reference.ERdsError;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;
import nl.raldarel.bics2.common.entity.personal.Hull;

public final class HullValidator {

	private HullValidator() {
		// do not use this constructor
	}

	/**
	 * Validates that the provided {@link Hull} has a valid state.
	 * 
	 * @param hull to be validated
	 * @throws ValidationException if the {@link Hull} is not valid
	 */
	public static void validate(Hull hull) throws ValidationException {
		// The IMO code list and MARINE mode must go together: IMO with any other mode is rejected,
		// and so is MARINE with any other code list.
		if (hull.getCodeList() == EHullCode.IMO) {
			if (hull.getMode() != ETransportMode.MARINE) {
				throw new ValidationException(ERdsError.INVALID_HULL_CODELIST, hull.getCodeList(), hull.getMode());
			}
		} else {
			if (hull.getMode() == ETransportMode.MARINE) {
				throw new ValidationException(ERdsError.INVALID_HULL_CODELIST, hull.getCodeList(), hull.getMode());
			}
		}
		// The hull type is optional. When it is set, the transport mode derived from its vessel
		// type must equal the hull's mode.
		if (hull.getType() != null) {
			if (ETransportMode.fromVesselType(hull.getType().getRpssId()) != hull.getMode()) {
				throw new ValidationException(ERdsError.INVALID_HULL_TYPE, hull.getType());
			}
		}
	}
}
