/*
 * Resolves one location that is neither erased nor pending and whose SRS code matches a LIKE
 * pattern.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;
import nl.technolution.hibernate.util.HibernateUtil;

import org.hibernate.query.Query;

/**
 * Provides access to {@link Location} instances.
 */
public final class LocationDao extends ReferenceEntityDao<Location> {

	public LocationDao(IDataTx dataTx) {
		super(dataTx, Location.class);
	}

	@NamedQuery(query = "from Location l where l.erased = false and l.pending = false and srsCode LIKE :srsCode ORDER BY srsCode ASC")
	public Location findByDomainKeyUsingWildcard(String srsCode) {
		Query<Location> query = getNamedQuery(Location.class);
		query.setParameter("srsCode", srsCode);
		// The caller supplies any wildcards; for a pattern such as 'NL%' with several hits, only
		// the lowest code in ascending order is returned.
		query.setMaxResults(1);
		return HibernateUtil.queryUniqueResult(query);
	}

}
