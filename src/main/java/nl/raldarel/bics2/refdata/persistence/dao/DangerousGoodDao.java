/*
 * Finds dangerous goods by UN number and packing group, plus either ADN class and classification
 * code or IMO class. Both finders return only rows that are neither erased nor pending, ordered by
 * ADN code. Each finder rejects a match object of the wrong kind before it builds a query.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import com.google.common.base.Preconditions;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;

/**
 * Provides access to {@link DangerousGood} instances.
 */
public final class DangerousGoodDao extends ReferenceEntityDao<DangerousGood> {

	public DangerousGoodDao(IDataTx dataTx) {
		super(dataTx, DangerousGood.class);
	}

	@NamedQuery(query = "from DangerousGood g where g.erased = false and g.pending = false and g.unNr = :unNr "
			+ "and g.adnrClass = :adnClass and g.adnrClassif = :adnClassificationCode and g.packingGrp = :packingGroup "
			+ "order by g.adnrCode asc")
	public List<DangerousGood> findOrderedDangerousAdnGoodMatch(DangerousGoodMatch match) {
		// Guava throws IllegalArgumentException unless this is an ADN match, so no query runs with
		// parameters from the wrong kind of match.
		Preconditions.checkArgument(match.isAdnMatch());

		Query<DangerousGood> query = getNamedQuery(DangerousGood.class);
		query.setParameter("unNr", match.getUnNr());
		query.setParameter("adnClass", match.getAdnClass());
		query.setParameter("adnClassificationCode", match.getAdnClassifCode());
		query.setParameter("packingGroup", match.getPackingGroup());
		return list(query);
	}

	/**
	 * Matching uses the IMO class, yet results are still ordered by ADN code, as in the ADN
	 * finder.
	 */
	@NamedQuery(query = "from DangerousGood g where g.erased = false and g.pending = false and g.unNr = :unNr "
			+ "and g.imoClass = :imoClass "
			+ "and g.packingGrp = :packingGroup "
			+ "order by g.adnrCode asc")
	public List<DangerousGood> findOrderedDangerousImoGoodMatch(DangerousGoodMatch match) {
		// Same guard for IMO matches; unlike the ADN query, no classification code is bound here.
		Preconditions.checkArgument(match.isImoMatch());

		Query<DangerousGood> query = getNamedQuery(DangerousGood.class);
		query.setParameter("unNr", match.getUnNr());
		query.setParameter("imoClass", match.getImoClass());
		query.setParameter("packingGroup", match.getPackingGroup());
		return list(query);
	}
}
