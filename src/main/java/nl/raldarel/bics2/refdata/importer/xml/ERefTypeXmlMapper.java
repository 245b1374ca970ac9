package nl.raldarel.bics2.refdata.importer.xml;

import nl.enavigation.reftool.refws.ReftypeType;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;

/**
 * The {@link ERefTypeXmlMapper} maps the reference types to the corresponding {@link ReftypeType}
 * and the {@link IConverter} to convert the RefData xml object to the entity. 
 */
public enum ERefTypeXmlMapper {
    
    /**
     * Each constant ties an entity class to its XML reference type and a converter. The
     * constructor's type parameter forces the class and the converter to share one entity type, so
     * a mismatched pair does not compile.
     */
    CONTAINER_TYPE(ContainerType.class, ReftypeType.ERI_CONTTYPE, new EriContTypeConverter()),
    
    COUNTRY(Country.class, ReftypeType.ERI_COUNTRY, new EriCountryTypeConverter()),
    
    DANGEROUS_GOOD(DangerousGood.class, ReftypeType.ERI_ADNCODE, new EriAdnCodeTypeConverter()),
    
    LOCATION(Location.class, ReftypeType.ERI_LOCATION, new EriLocationTypeConverter()),
    
    NON_DANGEROUS_GOOD(NonDangerousGood.class, ReftypeType.ERI_HSCODE, new EriHSCodeTypeConverter()),
    
    PACKING_TYPE(PackingType.class, ReftypeType.ERI_PACKTYPE, new EriPackingTypeTypeConverter()),
    
    VESSEL_TYPE(VesselType.class, ReftypeType.ERI_SHIPTYPE, new EriShipTypeTypeConverter()),
    
    REPORTING_POINT(ReportingPoint.class, ReftypeType.ER_ERIREPORTINGPOINT, new EriReportingPointConverter()),
    
    PROVIDER(Provider.class, ReftypeType.ER_ERIPROVIDER, new EriProviderConverter()),
    
    LOCATION_REPORTING_POINT_LINK(LocationReportingPointLink.class, ReftypeType.ER_LOCSREPPOINTS, new EriLocationReportingPointLinkConverter());
    
    
    private final Class<? extends ReferenceEntity> referenceType;
    
    private final ReftypeType reftypeType;
    
    /**
     * The field is stored with a wildcard, so callers of getConvertor cannot link its result to
     * getReferenceType without a cast.
     */
    private final IConverter<? extends ReferenceEntity> convertor;

    /**
     * Private constructor which sets the object fields.
     * @param referenceType The entity class
     * @param reftypeType The corresponding XML enum value
     * @param convertor The converter for converting the XML object to the entity object
     */
    private <T extends ReferenceEntity> ERefTypeXmlMapper(Class<T> referenceType, ReftypeType reftypeType, IConverter<T> convertor) {
        this.referenceType = referenceType;
        this.reftypeType = reftypeType;
        this.convertor = convertor;
    }
    
    /**
     * Returns the entity class
     * @return the entity class
     */
    public Class<? extends ReferenceEntity> getReferenceType() {
        return referenceType;
    }

    /**
     * Returns the corresponding XML enum value
     * @return the XML enum value
     */
    public ReftypeType getXmlRefType() {
        return reftypeType;
    }
    
    /**
     * Returns the converter for converting the XML object to the entity
     * @return the converter
     */
    public IConverter<? extends ReferenceEntity> getConvertor() {
        return convertor;
    }
    
    /**
     * Returns the {@link ERefTypeXmlMapper} for the given {@link EReferenceType}
     * @param referenceType
     * @return the matching mapper, or null if there is none
     */
    public static ERefTypeXmlMapper fromType(EReferenceType referenceType) {
        // This is a linear scan in declaration order, and the first match wins. Classes are
        // compared by identity, so a subclass of a mapped class never matches. A null argument
        // throws NullPointerException.
        for (ERefTypeXmlMapper mapper : ERefTypeXmlMapper.values()) {
            if (mapper.getReferenceType() == referenceType.getMappedClass()) {
                return mapper;
            }
        }
        // No constant uses the mapped class, so callers must handle null.
        return null;
    }
    
    /**
     * Returns the {@link ERefTypeXmlMapper} for the given XML {@link ReftypeType}
     * @param refType
     * @return the matching mapper, or null if there is none
     */
    public static ERefTypeXmlMapper fromXmlRefType(ReftypeType refType) {
        // Enum values are compared by identity. A null refType matches nothing and ends in null.
        for (ERefTypeXmlMapper mapper : ERefTypeXmlMapper.values()) {
            if (mapper.getXmlRefType() == refType) {
                return mapper;
            }
        }
        return null;
    }
    
}
