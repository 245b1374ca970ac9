/*
 * Turns an origin location code into reporting point links for presentation. The public method
 * looks up the location and gathers candidate reporting points, either by a prefix search or
 * through the location's provider. It keeps only those whose provider supports ERINOT messages and
 * maps each one to a link carrying its traffic center id, SRS code and last-modified time in
 * milliseconds. All lookups go through the injected query service.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;
import nl.raldarel.bics2.common.entity.message.EMessageType;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.refdata.persistence.access.IReportingPointController;
import nl.raldarel.bics2.referencedata.api.model.LocationReportingPointLink;

/**
 * Controller for reporting point data
 */
public final class ReportingPointController implements IReportingPointController {

    private final IReferenceQueryService referenceQueryService;

    /**
     * Constructor: uses the given reference query service
     */
    public ReportingPointController(IReferenceQueryService referenceQueryService) {
        this.referenceQueryService = referenceQueryService;
    }

    @Override
    public List<LocationReportingPointLink> getLocationReportingPointLinksForOrigin(String originSrsCode) {
        // find the source location
        Location location = this.referenceQueryService.findLocationBySrsCode(originSrsCode);
        // An unknown origin code yields an empty list rather than null.
        if (location == null) {
            return Collections.emptyList();
        }

        // find the suitable reporting points
        List<ReportingPoint> rps = getRPSuggestions(location);

        // transform reporting point to presentation model
        return rps.stream()
                .map(rp -> new LocationReportingPointLink().verkeerspostId(rp.getTrafficCenterId()).locationCode(rp.getSrsCode())
                        .lastModified(rp.getLastModified().getMillis()))
                .collect(Collectors.toList());
    }

    private List<ReportingPoint> getRPSuggestions(Location location) {
        ArrayList<ReportingPoint> result = new ArrayList<>();

        // A candidate is dropped when its provider lookup returns null or the provider does not
        // support ERINOT.
        for (ReportingPoint rp : getReportingPointSuggestions(location)) {
            Provider provider = this.referenceQueryService.findProviderById(rp.getProviderId());
            if (provider != null && provider.supportsMessageType(EMessageType.ERINOT)) {
                result.add(rp);
            }
        }

        return result;
    }

    private Collection<ReportingPoint> getReportingPointSuggestions(Location location) {
        // Any exit count other than one (for example 0 or 2) uses the reporting points linked by
        // the location's LoCode prefix, while exactly one exit uses the provider named by its IVS
        // code.
        if (location.getExits() != 1) {
            return this.referenceQueryService.findLinkedReportingPointsForSrsPrefix(location.getLoCode());
        }

        Provider provider = this.referenceQueryService.findProviderById(location.getIvsCode());
        if (provider == null) {
            return Collections.emptyList();
        }

        // Reporting points are looked up by the provider's domain key rather than by the IVS code
        // used to find the provider.
        String providerId = provider.getDomainKey();
        List<ReportingPoint> reportingPoints = this.referenceQueryService.findReportingPointsByProviderId(providerId);
        if (reportingPoints.isEmpty()) {
            return Collections.emptyList();
        } else {
            // Only the first reporting point found for the provider is suggested, wrapped as a
            // single-element immutable set.
            return Set.of(reportingPoints.get(0));
        }
    }
}
