/*
 * Holds one stored version of a hull, with measurements, registration data and references to a
 * stored vessel type, country, location and owner address. Its identity is a code list and an
 * identification, which are set together from a HullUid. copyFrom moves all content from another
 * version while the primary key, erased flag and lastModified of the target stay in place. Code
 * list and identification have getters but no setters of their own, so besides copyFrom,
 * setHullUid is the way to change them after construction.
 */
package nl.raldarel.bics2.common.entity.personal;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.VesselType;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One version of a hull of the user, identified by its code list and identification.
 */
@Entity
public class Hull extends PersonalEntity {

    /**
     * Together with identification this forms the hull's identity, and both come only from
     * setHullUid or copyFrom.
     */
    private EHullCode codeList;
    private String identification;
    private String name;
    /**
     * The mode is stored as given, and nothing here derives it from the vessel type.
     */
    private ETransportMode mode;
    @ManyToOne
    private VesselType type;
    @ManyToOne
    private Country nationality;
    /**
     * This refers to one stored Address record, so the hull points at that particular version of
     * the owner.
     */
    @ManyToOne
    private Address ownerAddress;
    /**
     * The size fields are nullable wrappers, so a missing measure stays null instead of becoming
     * 0; no range or sign check is made.
     */
    private Integer lengthCm;
    private Integer widthCm;
    private Integer heightCm;
    private Integer maxDraughtCm;
    private Integer lengthBowToBridgeCm;
    /**
     * Long rather than Integer, so weights above Integer.MAX_VALUE, about 2.1 billion, still fit.
     */
    private Long cargoCapacityKg;
    private Long deadWeightKg;
    /**
     * Has three states: true, false, or null for not known. isDoubleWalled returns the Boolean
     * itself, so a caller that unboxes it must handle null.
     */
    private Boolean doubleWalled;
    private String callSign;
    @ManyToOne
    private Location placeOfRegistration;
    private LocalDate dateOfRegistration;
    private EFuelType fuelType;
    private EHullTransportSelection transportSelection;

    protected Hull() {
        // hibernate
    }

    /**
     * The new hull has no code list or identification until setHullUid or copyFrom is called.
     */
    public Hull(boolean erased, DateTime lastModified) {
        super(erased, lastModified);
    }

    /**
     * Copies the domain key and all content of the other hull; primary key, erased and
     * lastModified stay.
     */
    public void copyFrom(Hull other) {
        // The domain key comes along, so after copying this version carries the same domain key as
        // the other.
        setDomainKey(other.getDomainKey());
        codeList = other.codeList;
        identification = other.identification;
        name = other.name;
        mode = other.mode;
        type = other.type;
        nationality = other.nationality;
        // References such as ownerAddress, type and placeOfRegistration are shared, not copied, so
        // both hulls then point at the same stored records.
        ownerAddress = other.ownerAddress;
        lengthCm = other.lengthCm;
        widthCm = other.widthCm;
        heightCm = other.heightCm;
        maxDraughtCm = other.maxDraughtCm;
        lengthBowToBridgeCm = other.lengthBowToBridgeCm;
        cargoCapacityKg = other.cargoCapacityKg;
        deadWeightKg = other.deadWeightKg;
        doubleWalled = other.doubleWalled;
        callSign = other.callSign;
        placeOfRegistration = other.placeOfRegistration;
        dateOfRegistration = other.dateOfRegistration;
        fuelType = other.fuelType;
        transportSelection = other.transportSelection;
    }

    /**
     * @return the identification
     */
    @Override
    public String getExternalKey() {
        // Only the identification forms the external key, without the code list. A number checked
        // by HullUid.newKnown has 8 digits for ENI and 7 for IMO, so the same identification
        // cannot turn up under both lists.
        return identification;
    }

    /**
     * Sets the code list and identification from the uid; both are null for an unknown uid.
     */
    public void setHullUid(HullUid uid) {
        // For a uid from newUnknown both fields become null, which also makes the external key
        // null. The uid's name is not taken over, so the hull name is set separately through
        // setName.
        codeList = uid.getCode();
        identification = uid.getIdNr();
    }

    public EHullCode getCodeList() {
        return codeList;
    }

    public String getIdentification() {
        return identification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ETransportMode getMode() {
        return mode;
    }

    public void setMode(ETransportMode mode) {
        this.mode = mode;
    }

    public VesselType getType() {
        return type;
    }

    public void setType(VesselType type) {
        this.type = type;
    }

    public Country getNationality() {
        return nationality;
    }

    public void setNationality(Country nationality) {
        this.nationality = nationality;
    }

    public Address getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(Address ownerAddress) {
        this.ownerAddress = ownerAddress;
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

    public Integer getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    public Integer getMaxDraughtCm() {
        return maxDraughtCm;
    }

    public void setMaxDraughtCm(Integer maxDraughtCm) {
        this.maxDraughtCm = maxDraughtCm;
    }

    public Integer getLengthBowToBridgeCm() {
        return lengthBowToBridgeCm;
    }

    public void setLengthBowToBridgeCm(Integer lengthBowToBridgeCm) {
        this.lengthBowToBridgeCm = lengthBowToBridgeCm;
    }

    public Long getCargoCapacityKg() {
        return cargoCapacityKg;
    }

    public void setCargoCapacityKg(Long cargoCapacityKg) {
        this.cargoCapacityKg = cargoCapacityKg;
    }

    public Long getDeadWeightKg() {
        return deadWeightKg;
    }

    public void setDeadWeightKg(Long deadWeightKg) {
        this.deadWeightKg = deadWeightKg;
    }

    public Boolean isDoubleWalled() {
        return doubleWalled;
    }

    public void setDoubleWalled(Boolean doubleWalled) {
        this.doubleWalled = doubleWalled;
    }

    public String getCallSign() {
        return callSign;
    }

    public void setCallSign(String callSign) {
        this.callSign = callSign;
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
