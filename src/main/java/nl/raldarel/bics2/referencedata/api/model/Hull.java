/*
 * Carries one hull between the component and its JSON clients as a plain value that only stores
 * data. Jackson reads and writes the private fields directly through their @JsonProperty names,
 * since the class declares no getters. The JSON keys are the annotation strings, so renaming a
 * Java field leaves the wire format alone, while editing an annotation changes it. Each fluent
 * method stores one value and returns this, so a hull is built by chaining calls in any order.
 * None checks its argument, and a field whose method is never called stays null.
 */
package nl.raldarel.bics2.referencedata.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A hull from the user's personal data.
 * Jackson serialises it through the annotated fields; lastModified is in epoch milliseconds.
 */
public final class Hull {

    @JsonProperty("id")
    private String id;

    @JsonProperty("codeList")
    private EHullCode codeList;

    @JsonProperty("name")
    private String name;

    @JsonProperty("nationality")
    private String nationality;

    @JsonProperty("addressId")
    private String addressId;

    @JsonProperty("type")
    private String type;

    @JsonProperty("mode")
    private ETransportMode mode;

    /**
     * Dimensions are whole centimetres in boxed Integers, so an absent value stays null instead of
     * becoming 0.
     */
    @JsonProperty("lengthCm")
    private Integer lengthCm;

    @JsonProperty("widthCm")
    private Integer widthCm;

    @JsonProperty("maxDraughtCm")
    private Integer maxDraughtCm;

    @JsonProperty("heightCm")
    private Integer heightCm;

    /**
     * Weights use Long, so a value above Integer.MAX_VALUE (2147483647 kg) still fits.
     */
    @JsonProperty("cargoCapacityKg")
    private Long cargoCapacityKg;

    @JsonProperty("doubleWalled")
    private Boolean doubleWalled;

    @JsonProperty("deadWeightKg")
    private Long deadWeightKg;

    @JsonProperty("lengthBowToBridgeCm")
    private Integer lengthBowToBridgeCm;

    @JsonProperty("callSign")
    private String callSign;

    @JsonProperty("placeOfRegistration")
    private String placeOfRegistration;

    /**
     * Kept as the text the JSON carries; nothing here parses or checks it as a date.
     */
    @JsonProperty("dateOfRegistration")
    private String dateOfRegistration;

    @JsonProperty("fuelType")
    private EFuelType fuelType;

    @JsonProperty("lastModified")
    private Long lastModified;

    @JsonProperty("transportSelection")
    private EHullTransportSelection transportSelection;

    /**
     * Like every setter below, this assigns without validation and returns this for chaining.
     */
    public Hull id(String id) {
        this.id = id;
        return this;
    }

    public Hull codeList(EHullCode codeList) {
        this.codeList = codeList;
        return this;
    }

    public Hull name(String name) {
        this.name = name;
        return this;
    }

    public Hull nationality(String nationality) {
        this.nationality = nationality;
        return this;
    }

    public Hull addressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    public Hull type(String type) {
        this.type = type;
        return this;
    }

    public Hull mode(ETransportMode mode) {
        this.mode = mode;
        return this;
    }

    public Hull lengthCm(Integer lengthCm) {
        this.lengthCm = lengthCm;
        return this;
    }

    public Hull widthCm(Integer widthCm) {
        this.widthCm = widthCm;
        return this;
    }

    public Hull maxDraughtCm(Integer maxDraughtCm) {
        this.maxDraughtCm = maxDraughtCm;
        return this;
    }

    public Hull heightCm(Integer heightCm) {
        this.heightCm = heightCm;
        return this;
    }

    public Hull cargoCapacityKg(Long cargoCapacityKg) {
        this.cargoCapacityKg = cargoCapacityKg;
        return this;
    }

    public Hull doubleWalled(Boolean doubleWalled) {
        this.doubleWalled = doubleWalled;
        return this;
    }

    public Hull deadWeightKg(Long deadWeightKg) {
        this.deadWeightKg = deadWeightKg;
        return this;
    }

    public Hull lengthBowToBridgeCm(Integer lengthBowToBridgeCm) {
        this.lengthBowToBridgeCm = lengthBowToBridgeCm;
        return this;
    }

    public Hull callSign(String callSign) {
        this.callSign = callSign;
        return this;
    }

    public Hull placeOfRegistration(String placeOfRegistration) {
        this.placeOfRegistration = placeOfRegistration;
        return this;
    }

    public Hull dateOfRegistration(String dateOfRegistration) {
        this.dateOfRegistration = dateOfRegistration;
        return this;
    }

    public Hull fuelType(EFuelType fuelType) {
        this.fuelType = fuelType;
        return this;
    }

    public Hull lastModified(Long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public Hull transportSelection(EHullTransportSelection transportSelection) {
        this.transportSelection = transportSelection;
        return this;
    }
}
