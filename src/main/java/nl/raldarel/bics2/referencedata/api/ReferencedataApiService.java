/*
 * Defines what the REST resource delegates to: a subclass builds the full Response, status and
 * entity included, for each call, and the resource adds nothing to it.
 */
package nl.raldarel.bics2.referencedata.api;

import javax.ws.rs.core.Response;

/**
 * The implementation behind {@link ReferencedataApi}: one method per call of the API.
 */
public abstract class ReferencedataApiService {

    /**
     * The request context handed to each call; it carries nothing.
     */
    public static final class Context {
    }

    /**
     * Only this method and getHulls may throw NotFoundException; the others must express any
     * failure in the Response they return.
     */
    public abstract Response getVersion(Context context) throws NotFoundException;

    public abstract Response getContainerTypes(Context context);

    public abstract Response getCountries(Context context);

    public abstract Response getDangerousGoods(Context context);

    public abstract Response getLocations(Context context);

    public abstract Response getLocationReportingPointLinks(Context context);

    /**
     * Receives the origin code exactly as it was taken from the request path.
     */
    public abstract Response getLocationReportingPointLinksForOrigin(String originSrsCode, Context context);

    public abstract Response getNonDangerousGoods(Context context);

    public abstract Response getPackingTypes(Context context);

    public abstract Response getProviders(Context context);

    public abstract Response getReportingPoints(Context context);

    public abstract Response getVesselTypes(Context context);

    public abstract Response getHulls(Context context) throws NotFoundException;
}
