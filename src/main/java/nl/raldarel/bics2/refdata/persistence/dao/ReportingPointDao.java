/*
 * Queries for reporting points that return only active rows (not erased, not pending). Results are
 * sorted by traffic center id in ascending order.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;
import nl.technolution.hibernate.util.HibernateUtil;

import org.hibernate.query.Query;

/**
 * Data access object for {@link ReportingPoint}.
 */
public final class ReportingPointDao extends ReferenceEntityDao<ReportingPoint> {
	public ReportingPointDao(IDataTx dataTx) {
		super(dataTx, ReportingPoint.class);
	}

	/**
	 * Matches any of the given traffic center ids, so a point is included if its id is in the
	 * list.
	 */
	@NamedQuery(query = "from ReportingPoint p where p.erased = false and p.pending = false and p.trafficCenterId in (:trafficCenterIds) "
			+ "order by p.trafficCenterId asc")
	public List<ReportingPoint> findByTrafficCenterIds(List<String> trafficCenterIds) {
		Query<ReportingPoint> query = getNamedQuery(ReportingPoint.class);
		query.setParameterList("trafficCenterIds", trafficCenterIds);
		return HibernateUtil.query(query);
	}

	/**
	 * Same active-only filter and ordering as `findByTrafficCenterIds`, but selects by a single
	 * provider id.
	 */
	@NamedQuery(query = "from ReportingPoint p where p.erased = false and p.pending = false and p.providerId = :providerId "
			+ "order by p.trafficCenterId asc")
	public List<ReportingPoint> findByProviderId(String providerId) {
		Query<ReportingPoint> query = getNamedQuery(ReportingPoint.class);
		query.setParameter("providerId", providerId);
		return HibernateUtil.query(query);
	}
}
