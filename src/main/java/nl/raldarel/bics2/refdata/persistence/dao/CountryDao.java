/*
 * Binds the generic reference entity DAO to Country without adding any queries of its own.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.technolution.hibernate.IDataTx;

/**
 * Provides access to {@link Country} instances.
 */
public class CountryDao extends ReferenceEntityDao<Country> {

	public CountryDao(IDataTx dataTx) {
		super(dataTx, Country.class);
	}

}
