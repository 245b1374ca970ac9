/*
 * Maps each GET under /referencedata to one ReferencedataApiService method and returns that
 * method's Response unchanged, always as JSON. The resource holds no state beyond the service it
 * was built with, and each request builds a fresh Context. Only the version and hulls calls
 * declare NotFoundException, and both let it pass out of the resource method.
 */
package nl.raldarel.bics2.referencedata.api;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The JAX-RS resource of the reference data API; each call is passed on to the service with a new
 * context.
 */
@Path("/referencedata")
public final class ReferencedataApi {

    /**
     * Set once in the constructor; every endpoint delegates to it.
     */
    private final ReferencedataApiService service;

    /**
     * Serves the API through the given service.
     */
    public ReferencedataApi(ReferencedataApiService service) {
        this.service = service;
    }

    /**
     * Serves GET /referencedata/version; besides getHulls, the only endpoint that can throw
     * NotFoundException.
     */
    @GET
    @Path("/version")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getVersion() throws NotFoundException {
        return service.getVersion(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/containertypes")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getContainerTypes() {
        return service.getContainerTypes(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/countries")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getCountries() {
        return service.getCountries(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/dangerousgoods")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getDangerousGoods() {
        return service.getDangerousGoods(new ReferencedataApiService.Context());
    }

    /**
     * The list endpoints all follow this pattern: a fixed path, JSON output, a fresh Context and
     * the service's Response returned as is.
     */
    @GET
    @Path("/locations")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getLocations() {
        return service.getLocations(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/locationreportingpointlinks")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getLocationReportingPointLinks() {
        return service.getLocationReportingPointLinks(new ReferencedataApiService.Context());
    }

    /**
     * The last path segment binds to originSrsCode: GET
     * /referencedata/locationreportingpointlinks/ABC passes "ABC". A request without that segment
     * matches getLocationReportingPointLinks instead.
     */
    @GET
    @Path("/locationreportingpointlinks/{originSrsCode}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getLocationReportingPointLinksForOrigin(@PathParam("originSrsCode") String originSrsCode) {
        return service.getLocationReportingPointLinksForOrigin(originSrsCode, new ReferencedataApiService.Context());
    }

    @GET
    @Path("/nondangerousgoods")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getNonDangerousGoods() {
        return service.getNonDangerousGoods(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/packingtypes")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getPackingTypes() {
        return service.getPackingTypes(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/providers")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getProviders() {
        return service.getProviders(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/reportingpoints")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getReportingPoints() {
        return service.getReportingPoints(new ReferencedataApiService.Context());
    }

    @GET
    @Path("/vesseltypes")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getVesselTypes() {
        return service.getVesselTypes(new ReferencedataApiService.Context());
    }

    /**
     * Serves GET /referencedata/hulls; a NotFoundException from the service is not caught here.
     */
    @GET
    @Path("/hulls")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getHulls() throws NotFoundException {
        return service.getHulls(new ReferencedataApiService.Context());
    }
}
