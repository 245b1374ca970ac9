/*
 * Binds the generic reference entity DAO to PackingType without adding any queries of its own.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.technolution.hibernate.IDataTx;

/**
 * Provides access to {@link PackingType} instances.
 */
public class PackingTypeDao extends ReferenceEntityDao<PackingType> {
	public PackingTypeDao(IDataTx dataTx) {
		super(dataTx, PackingType.class);
	}
}
