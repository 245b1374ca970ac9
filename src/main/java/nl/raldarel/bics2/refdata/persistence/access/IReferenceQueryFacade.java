/*
 * Exposes the reference query service contract, adding no operations.
 */
package nl.raldarel.bics2.refdata.persistence.access;

import nl.raldarel.bics2.common.access.reference.IReferenceQueryService;

public interface IReferenceQueryFacade extends IReferenceQueryService {

}
