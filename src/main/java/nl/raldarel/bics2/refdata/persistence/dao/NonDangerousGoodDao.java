/*
 * Binds the generic reference entity DAO to NonDangerousGood without adding any queries of its
 * own.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.technolution.hibernate.IDataTx;

/**
 * Provides access to {@link NonDangerousGood} instances.
 */
public class NonDangerousGoodDao extends ReferenceEntityDao<NonDangerousGood> {

	public NonDangerousGoodDao(IDataTx dataTx) {
		super(dataTx, NonDangerousGood.class);
	}
}
