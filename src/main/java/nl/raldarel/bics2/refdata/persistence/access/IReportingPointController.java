/*
 * Declares a single lookup of location reporting point links by origin, on top of
 * IContextProvider.
 */
package nl.raldarel.bics2.refdata.persistence.access;

import java.util.List;

import nl.raldarel.bics2.common.web.IContextProvider;
import nl.raldarel.bics2.referencedata.api.model.LocationReportingPointLink;

public interface IReportingPointController extends IContextProvider {

	List<LocationReportingPointLink> getLocationReportingPointLinksForOrigin(String origin);


}
