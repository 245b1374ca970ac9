/*
 * Looks up hulls that are not erased, by code list plus identification or by name. It also reads
 * the newest last-modified time across all hulls.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;
import org.joda.time.DateTime;

/**
 * Provides access to {@link Hull} instances.
 */
public final class HullDao extends PersonalEntityDao<Hull> {

	public HullDao(IDataTx dataTx) {
		super(dataTx, Hull.class);
	}

	@NamedQuery(query = "from Hull h where h.erased = false and h.identification = :id and h.codeList = :codeList")
	public Hull findHullByIdCode(EHullCode hullCode, String hullId) {
		Query<Hull> query = getNamedQuery(Hull.class);
		query.setParameter("id", hullId);
		query.setParameter("codeList", hullCode);
		return uniqueResult(query);
	}

	@NamedQuery(query = "from Hull h where h.erased = false and h.name = :hullName")
	public Hull findHullByName(String hullName) {
		Query<Hull> query = getNamedQuery(Hull.class);
		query.setParameter("hullName", hullName);
		return uniqueResult(query);
	}

	/**
	 * Unlike the finders, this query also counts erased hulls when it looks for the newest
	 * modification.
	 */
	@NamedQuery(query = "select h.lastModified from Hull h order by h.lastModified desc")
	public DateTime getMaxLastModifiedHulls() {
		Query<DateTime> query = getNamedQuery(DateTime.class);
		// Sorting descending and capping at one row yields the maximum timestamp; with no hulls at
		// all, uniqueResult returns null.
		query.setMaxResults(1);
		return query.uniqueResult();
	}

}
