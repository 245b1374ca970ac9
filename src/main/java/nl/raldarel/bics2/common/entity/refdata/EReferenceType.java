package nl.raldarel.bics2.common.entity.refdata;

/**
 * The reference data types: each names its entity class and the entity field that holds the
 * domain key.
 */
public enum EReferenceType {

    CONTAINER_TYPE(ContainerType.class, "contId"),
    COUNTRY(Country.class, "UNCountryCode"),
    DANGEROUS_GOOD(DangerousGood.class, "adnrCode"),
    LOCATION(Location.class, "srsCode"),
    NON_DANGEROUS_GOOD(NonDangerousGood.class, "hsCode"),
    PACKING_TYPE(PackingType.class, "packId"),
    VESSEL_TYPE(VesselType.class, "rpssId"),
    PROVIDER(Provider.class, "providerId"),
    REPORTING_POINT(ReportingPoint.class, "trafficCenterId"),
    LOCATION_REPORTING_POINT_LINK(LocationReportingPointLink.class, "compoundKey");

    private final Class<? extends ReferenceEntity> mappedClass;

    private final String domainKeyField;

    EReferenceType(Class<? extends ReferenceEntity> mappedClass, String domainKeyField) {
        this.mappedClass = mappedClass;
        this.domainKeyField = domainKeyField;
    }

    public Class<? extends ReferenceEntity> getMappedClass() {
        return mappedClass;
    }

    /**
     * @return the name of the entity field that holds the domain key, as used in HQL
     */
    public String getDomainKeyField() {
        return domainKeyField;
    }

    /**
     * @return the type whose mapped class is the given class
     * @throws IllegalArgumentException when no type maps the class
     */
    public static EReferenceType fromClass(Class<?> clazz) {
        for (EReferenceType type : values()) {
            if (type.mappedClass == clazz) {
                return type;
            }
        }
        throw new IllegalArgumentException("No reference type for " + clazz);
    }
}
