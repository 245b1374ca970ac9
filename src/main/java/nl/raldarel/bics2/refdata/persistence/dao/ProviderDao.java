/*
 * Binds the generic reference entity DAO to Provider without adding any queries.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.technolution.hibernate.IDataTx;

public class ProviderDao extends ReferenceEntityDao<Provider> {

  public ProviderDao(IDataTx dataTx) {
    super(dataTx, Provider.class);
  }

}
