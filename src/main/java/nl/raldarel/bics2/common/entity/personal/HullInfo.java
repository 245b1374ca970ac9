/*
 * Carries the data of one hull to import: a HullUid fixed at construction plus optional fields,
 * where null means not given. Setters store values as they come, with no checks or copies. Most
 * fields mirror those of Hull, but the registration country is kept as countryOfRegistration.
 * There is no separate code list or identification field, because both travel inside the uid.
 */
package nl.raldarel.bics2.common.entity.personal;

import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.VesselType;

import org.joda.time.LocalDate;

/**
 * The data of a hull to import; a null field means "not given".
 */
public final class HullInfo {

    /**
     * Final, and either known, with a code list and number, or unknown, with only a name;
     * getUid().isUnknown() tells them apart, and a null uid is not rejected here.
     */
    private final HullUid uid;
    /**
     * Not derived from the vessel type here; ETransportMode.fromVesselType maps a ship type code
     * to a mode, giving MARINE for 1500 to 1599 and INLAND otherwise.
     */
    private ETransportMode mode;
    private String name;
    private VesselType type;
    private Integer lengthCm;
    private Integer widthCm;
    /**
     * Long rather than Integer, like the weights in Hull, so values above Integer.MAX_VALUE fit.
     */
    private Long cargoCapacityKg;
    private String callSign;
    private Long deadWeightKg;
    private Integer maxDraughtCm;
    /**
     * A Boolean, so null can mean not given, which is distinct from false.
     */
    private Boolean doubleWalled;
    private Location placeOfRegistration;
    private LocalDate dateOfRegistration;
    private Country countryOfRegistration;
    /**
     * This refers to a stored Address record, so the owner must already exist as an Address before
     * it can be set here.
     */
    private Address ownerAddress;
    private Integer heightCm;
    private Integer lengthBowToBridgeCm;
    private EFuelType fuelType;
    private EHullTransportSelection transportSelection;

    /**
     * Every field except the uid starts null, meaning not given.
     */
    public HullInfo(HullUid uid) {
        this.uid = uid;
    }

    public HullUid getUid() {
        return uid;
    }

    public ETransportMode getMode() {
        return mode;
    }

    public void setMode(ETransportMode mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VesselType getType() {
        return type;
    }

    public void setType(VesselType type) {
        this.type = type;
    }

    public Integer getLengthCm() {
        return lengthCm;
    }

    public void setLengthCm(Integer lengthCm) {
        this.lengthCm = lengthCm;
    }

    public Integer getWidthCm() {
        return widthCm;
    }

    public void setWidthCm(Integer widthCm) {
        this.widthCm = widthCm;
    }

    public Long getCargoCapacityKg() {
        return cargoCapacityKg;
    }

    public void setCargoCapacityKg(Long cargoCapacityKg) {
        this.cargoCapacityKg = cargoCapacityKg;
    }

    public String getCallSign() {
        return callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
    }

    public Long getDeadWeightKg() {
        return deadWeightKg;
    }

    public void setDeadWeightKg(Long deadWeightKg) {
        this.deadWeightKg = deadWeightKg;
    }

    public Integer getMaxDraughtCm() {
        return maxDraughtCm;
    }

    public void setMaxDraughtCm(Integer maxDraughtCm) {
        this.maxDraughtCm = maxDraughtCm;
    }

    public Boolean isDoubleWalled() {
        return doubleWalled;
    }

    public void setDoubleWalled(Boolean doubleWalled) {
        this.doubleWalled = doubleWalled;
    }

    public Location getPlaceOfRegistration() {
        return placeOfRegistration;
    }

    public void setPlaceOfRegistration(Location placeOfRegistration) {
        this.placeOfRegistration = placeOfRegistration;
    }

    public LocalDate getDateOfRegistration() {
        return dateOfRegistration;
    }

    public void setDateOfRegistration(LocalDate dateOfRegistration) {
        this.dateOfRegistration = dateOfRegistration;
    }

    /**
     * @return the country of registration, stored as the nationality of the hull
     */
    public Country getCountryOfRegistration() {
        return countryOfRegistration;
    }

    public void setCountryOfRegistration(Country countryOfRegistration) {
        this.countryOfRegistration = countryOfRegistration;
    }

    public Address getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(Address ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public Integer getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    public Integer getLengthBowToBridgeCm() {
        return lengthBowToBridgeCm;
    }

    public void setLengthBowToBridgeCm(Integer lengthBowToBridgeCm) {
        this.lengthBowToBridgeCm = lengthBowToBridgeCm;
    }

    public EFuelType getFuelType() {
        return fuelType;
    }

    public void setFuelType(EFuelType fuelType) {
        this.fuelType = fuelType;
    }

    public EHullTransportSelection getTransportSelection() {
        return transportSelection;
    }

    public void setTransportSelection(EHullTransportSelection transportSelection) {
        this.transportSelection = transportSelection;
    }
}
