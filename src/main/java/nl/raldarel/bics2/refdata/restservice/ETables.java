/*
 * Pairs each reference-data table name with the erasable entity class mapped to it, so callers
 * holding one constant can get both the class and the table name.
 */
package nl.raldarel.bics2.refdata.restservice;

import nl.raldarel.bics2.common.entity.ErasebleEntity;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;

public enum ETables {

    /**
     * Each constant names its entity class first and the table name second. For example,
     * LOCATION_REPORTING_POINT pairs LocationReportingPointLink with
     * "location_reporting_point_link".
     */
    CONTAINER_TYPE(ContainerType.class, "container_type"),
    COUNTRY(Country.class, "country"),
    DANGEROUS_GOOD(DangerousGood.class, "dangerous_good"),
    LOCATION(Location.class, "location"),
    NON_DANGEROUS_GOOD(NonDangerousGood.class, "non_dangerous_good"),
    PACKING_TYPE(PackingType.class, "packing_type"),
    VESSEL_TYPE(VesselType.class, "vessel_type"),
    PROVIDER(Provider.class, "provider"),
    REPORTING_POINT(ReportingPoint.class, "reporting_point"),
    LOCATION_REPORTING_POINT(LocationReportingPointLink.class, "location_reporting_point_link"),
    HULL(Hull.class, "hull");

    /**
     * Restricted to ErasebleEntity subclasses, so every listed table maps to an entity of that
     * family.
     */
    private final Class<? extends ErasebleEntity> mappedClass;

    private final String tableName;

    private ETables(final Class<? extends ErasebleEntity> mappedClass, final String tableName) {
        this.mappedClass = mappedClass;
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public Class<? extends ErasebleEntity> getMappedClass() {
        return mappedClass;
    }
}
