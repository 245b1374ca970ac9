/*
 * Binds the generic reference entity DAO to ContainerType without adding any queries of its own.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.technolution.hibernate.IDataTx;

/**
 * Provides access to {@link ContainerType} instances.
 */
public class ContainerTypeDao extends ReferenceEntityDao<ContainerType> {

	public ContainerTypeDao(IDataTx dataTx) {
		super(dataTx, ContainerType.class);
	}

}
