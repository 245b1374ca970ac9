/*
 * Maps the persistence hull code enum onto the API enum with the same constants.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.referencedata.api.model.EHullCode;

public final class EHullCodeMapper {

    private EHullCodeMapper() {

    }

    public static EHullCode fromEntity(nl.raldarel.bics2.common.entity.personal.EHullCode entityHullCode) {
        // equals is called on the constant, so a null argument does not throw and falls through to
        // the null result, as does any constant other than ENI or IMO.
        if (nl.raldarel.bics2.common.entity.personal.EHullCode.ENI.equals(entityHullCode)) {
            return EHullCode.ENI;
        } else if (nl.raldarel.bics2.common.entity.personal.EHullCode.IMO.equals(entityHullCode)){
            return EHullCode.IMO;
        } else {
            return null;
        }
    }

}
