/*
 * Queries for vessel types.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;

/**
 * Data access object for {@link VesselType}.
 */
public final class VesselTypeDao extends ReferenceEntityDao<VesselType> {
	public VesselTypeDao(IDataTx dataTx) {
		super(dataTx, VesselType.class);
	}

	/**
	 * Returns the active vessel types, meaning not erased and not pending, whose `convoy` flag is
	 * true.
	 */
	@NamedQuery(query = "from VesselType v where v.erased = false and v.pending = false and v.convoy = true")
	public List<VesselType> findActiveConvoyTypes() {
		Query<VesselType> query = getNamedQuery(VesselType.class);
		return list(query);
	}
}
