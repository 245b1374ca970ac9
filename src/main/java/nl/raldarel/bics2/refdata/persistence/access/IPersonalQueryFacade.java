/*
 * Exposes the personal query service contract, adding no operations.
 */
package nl.raldarel.bics2.refdata.persistence.access;

import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;

public interface IPersonalQueryFacade extends IPersonalQueryService {

}
