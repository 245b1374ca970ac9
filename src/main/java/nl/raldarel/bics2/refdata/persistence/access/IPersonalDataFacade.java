/*
 * Exposes the personal data service contract, adding no operations.
 */
package nl.raldarel.bics2.refdata.persistence.access;

import nl.raldarel.bics2.common.access.reference.IPersonalDataService;

public interface IPersonalDataFacade extends IPersonalDataService {

}
