/*
 * Converts a hull entity into the REST API Hull model, reducing related entities to their
 * identifiers and turning enums and dates into API forms. fromEntity builds the model with chained
 * setters and passes each nullable reference to a helper here, or to EHullCodeMapper for the code
 * list. As a result, a missing country, owner address, vessel type, place of registration, date,
 * fuel type, mode or transport selection becomes a null field rather than an exception. Only the
 * entity itself and its last-modified value are dereferenced without a guard.
 */
package nl.raldarel.bics2.refdata.restservice.mapper;

import nl.raldarel.bics2.common.entity.personal.Address;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.referencedata.api.model.EFuelType;
import nl.raldarel.bics2.referencedata.api.model.EHullTransportSelection;
import nl.raldarel.bics2.referencedata.api.model.ETransportMode;
import nl.raldarel.bics2.referencedata.api.model.Hull;

public final class HullMapper {

    private HullMapper() {

    }

    /**
     * Throws NullPointerException when the entity or its last-modified value is null. Every
     * related object goes through a helper that returns null when that object is null.
     */
    public static Hull fromEntity(nl.raldarel.bics2.common.entity.personal.Hull entity) {
        return new Hull()
                .id(entity.getIdentification())
                .codeList(EHullCodeMapper.fromEntity(entity.getCodeList()))
                .name(entity.getName())
                .nationality(getUNCountryCode(entity.getNationality()))
                .addressId(getAddressId(entity.getOwnerAddress()))
                .type(getRpssId(entity.getType()))
                .mode(getTransportMode(entity))
                .lengthCm(entity.getLengthCm())
                .widthCm(entity.getWidthCm())
                .maxDraughtCm(entity.getMaxDraughtCm())
                .heightCm(entity.getHeightCm())
                .cargoCapacityKg(entity.getCargoCapacityKg())
                .doubleWalled(entity.isDoubleWalled())
                .deadWeightKg(entity.getDeadWeightKg())
                .lengthBowToBridgeCm(entity.getLengthBowToBridgeCm())
                .callSign(entity.getCallSign())
                .placeOfRegistration(getNameLocal(entity.getPlaceOfRegistration()))
                .dateOfRegistration(getDateOfRegistration(entity))
                .fuelType(getFuelType(entity))
                .lastModified(entity.getLastModified().getMillis())
                .transportSelection(getTransportSelection(entity));
    }

    /**
     * Reduces the nationality to its UN country code string.
     */
    private static String getUNCountryCode(Country entity) {
        return entity != null ? entity.getUNCountryCode() : null;
    }

    /**
     * The date is sent in its toString form, so the API format follows whatever that type's
     * toString produces.
     */
    private static String getDateOfRegistration(nl.raldarel.bics2.common.entity.personal.Hull entity) {
        return entity.getDateOfRegistration() == null ? null : entity.getDateOfRegistration().toString();
    }

    public static String getNameLocal(Location location) {
        return location != null ? location.getNameLocal() : null;
    }

    public static String getAddressId(Address address) {
        return address != null ? address.getIdentification() : null;
    }

    public static String getRpssId(VesselType type) {
        return type != null ? type.getRpssId() : null;
    }

    /**
     * Enum conversion goes through the entity enum's raw value and the API enum's fromValue, so
     * the two enums are matched by raw value, not by constant name.
     */
    public static EFuelType getFuelType(nl.raldarel.bics2.common.entity.personal.Hull hull) {
        return hull.getFuelType() == null ? null : EFuelType.fromValue(hull.getFuelType().getRawValue());
    }

    public static ETransportMode getTransportMode(nl.raldarel.bics2.common.entity.personal.Hull hull) {
        return hull.getMode() == null ? null : ETransportMode.fromValue(hull.getMode().getRawValue());
    }

    public static EHullTransportSelection getTransportSelection(nl.raldarel.bics2.common.entity.personal.Hull hull) {
        return hull.getTransportSelection() == null ? null : EHullTransportSelection.fromValue(hull.getTransportSelection().getRawValue());
    }
}
