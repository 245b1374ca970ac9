package nl.raldarel.bics2.refdata.persistence.dao;

import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.NamedQuery;

import org.hibernate.query.Query;
import org.joda.time.DateTime;

/**
 * Data access object for {@link RefDataUpdateStatus}.
 */
public final class RefDataUpdateStatusDao extends AbstractDao<RefDataUpdateStatus> {
	public RefDataUpdateStatusDao(IDataTx dataTx) {
		super(dataTx, RefDataUpdateStatus.class);
	}

	/**
	 * Reads the update status for a {@link EReferenceType}.
	 * 
	 * @param referenceType
	 *            same as {@code referenceType} field of the entity.
	 * @return {@code RefDataUpdateStatus} with the given reference type or
	 *         {@code null} if there is no status.
	 */
	@NamedQuery(query = "from RefDataUpdateStatus s where s.referenceType = :referenceType")
	public RefDataUpdateStatus readUpdateStatus(EReferenceType referenceType) {
		Query<RefDataUpdateStatus> query = getNamedQuery(RefDataUpdateStatus.class);
		query.setParameter("referenceType", referenceType);
		return uniqueResult(query);
	}

	/**
	 * The newest processedTime across all reference types, not for one type; null when no status
	 * row exists yet.
	 */
	@SuppressWarnings("boxing")
	@NamedQuery(query = "from RefDataUpdateStatus order by processedTime desc")
	public DateTime readLastSuccessfulUpdateTime() {
		Query<RefDataUpdateStatus> query = getNamedQuery(RefDataUpdateStatus.class);
		// Limits the result to the top row, so uniqueResult sees one status even when several rows
		// exist.
		query.setMaxResults(1);

		RefDataUpdateStatus status = uniqueResult(query);
		return (status == null) ? null : status.getProcessedTime();
	}
}
