package nl.raldarel.bics2.common.access.reference;

import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;

/**
 * Lookups of the current reference data by domain key.
 */
public interface IReferenceQueryService {

    /**
     * @return the dangerous good with the given ADNR code, or null
     */
    DangerousGood findDangerousGoodByAdnrCode(String adnrCode);

    /**
     * @return the dangerous goods matching the given ADN or IMO match, ordered
     */
    List<DangerousGood> findDangerousGoodMatch(DangerousGoodMatch match);

    /**
     * @return the non-dangerous good with the given HS code, or null
     */
    NonDangerousGood findNonDangerousGoodByHSCode(String hsCode);

    /**
     * @return the non-dangerous good with the given HS code or, when missing, its chapter; null
     *         when neither exists
     */
    NonDangerousGood findNonDangerousGoodByHSCodeUsingFallback(String hsCode);

    /**
     * @return the provider with the given id, or null
     */
    Provider findProviderById(String providerId);

    /**
     * @return the location with the given ISRS code, or null
     */
    Location findLocationBySrsCode(String srsCode);

    /**
     * @return the location with the given ISRS code or, when missing, a more general location;
     *         null when none exists
     */
    Location findLocationBySrsCodeUsingFallback(String srsCode);

    /**
     * @return the reporting point of the given traffic center, or null
     */
    ReportingPoint findReportingPointByTrafficCenter(String trafficCenterId);

    /**
     * @return the vessel type with the given UN Rec. 28 code, or null
     */
    VesselType findVesselTypeByUNRec28(String unRec28);

    /**
     * @return the container type with the given id, or null
     */
    ContainerType findContainerTypeById(String containerTypeId);

    /**
     * @return the container type with the given id or, when missing, a general type of the same
     *         length; null when none exists
     */
    ContainerType findContainerTypeByIdUsingFallback(String containerTypeId);

    /**
     * @return the packing type with the given id, or null
     */
    PackingType findPackingTypeById(String packingTypeId);

    /**
     * @return the country with the given code, or null
     */
    Country findCountryByCode(String countryCode);

    /**
     * @return the reporting points linked to the longest location codes matching the prefix
     */
    List<ReportingPoint> findLinkedReportingPointsForSrsPrefix(String srsPrefix);

    /**
     * @return the reporting points of the given provider
     */
    List<ReportingPoint> findReportingPointsByProviderId(String providerId);

    /**
     * @return all active convoy types
     */
    List<VesselType> getAllConvoyTypes();

    /**
     * @return the reference entity of the given class with the given domain key, or null
     */
    <T extends ReferenceEntity> T findByDomainKey(Class<T> clazz, String domainKey);

    /**
     * @return the reference entities of the given class with the given domain keys
     */
    <T extends ReferenceEntity> List<T> findByDomainKeys(Class<T> clazz, Collection<String> domainKeys);
}
