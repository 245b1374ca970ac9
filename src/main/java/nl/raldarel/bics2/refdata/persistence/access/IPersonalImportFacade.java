/*
 * Exposes the personal import service contract, adding no operations.
 */
package nl.raldarel.bics2.refdata.persistence.access;

import nl.raldarel.bics2.common.access.reference.IPersonalImportService;

public interface IPersonalImportFacade extends IPersonalImportService {

}
