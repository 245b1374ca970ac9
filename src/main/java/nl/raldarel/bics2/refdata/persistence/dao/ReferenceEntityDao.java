/*
 * Base DAO for reference entities that keeps two sets of rows in one table: staged "pending" rows
 * from an incoming update and the active rows, meaning rows that are neither pending nor erased.
 * Incoming data is bulk-saved in flushed, session-cleared batches. The pending set is then
 * reconciled against the active set: identical pending rows are deleted, active rows with no
 * pending counterpart are found for erasure, and the remaining pending rows are read in batches or
 * promoted. The domain-key lookups only ever see active rows, so staged data stays invisible to
 * them until `clearPendingRecords` runs.
 */
package nl.raldarel.bics2.refdata.persistence.dao;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.persistence.Bics2Hibernate;
import nl.raldarel.bics2.common.persistence.dao.DomainEntityDao;
import nl.raldarel.bics2.refdata.entity.Duplicate;
import nl.technolution.core.Log;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.util.HibernateUtil;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.query.Query;
import org.slf4j.Logger;

/**
 * Base data access object for {@link ReferenceEntity reference entities}.
 */
public abstract class ReferenceEntityDao<T extends ReferenceEntity> extends DomainEntityDao<T> {
	/**
	 * Property and column names used in the HQL, criteria and native SQL below;
	 * `FIELD_PRIMARY_KEY` is mapped to a column name with `Bics2Hibernate.toColumnName`.
	 */
	private static final String FIELD_PRIMARY_KEY = "primaryKey";
	private static final String FIELD_PENDING = "pending";

	private static final Logger LOG = Log.getLogger();

	protected ReferenceEntityDao(IDataTx dataTx, Class<T> clazz) {
		super(dataTx, clazz);
	}

	/**
	 * Every element is checked for null before anything is saved, so one null fails the call with
	 * a NullPointerException and nothing is written. `Lists.partition` needs a positive
	 * `batchSize`; for example, 250 entities with batch size 100 are saved as 100, 100 and 50.
	 */
	public final void saveAndEvict(List<T> entities, int batchSize) {
		entities.forEach(e -> Preconditions.checkNotNull(e, "Reference entity is null"));

		Lists.partition(entities, batchSize).forEach(this::saveBatch);
	}

	/**
	 * Flushing must come before clearing, or pending changes would be thrown away. Clearing
	 * detaches every entity in the session, including the caller's saved objects, so memory stays
	 * bounded while the transaction remains open.
	 */
	private void saveBatch(List<T> entities) {
		entities.forEach(entity -> {
			super.saveOrUpdate(entity);
		});

		// Flush session to database
		super.dataTx.flush();
		// Evict only so the Tx stays open
		super.dataTx.getHibernateSession().clear();
	}

	/**
	 * Only active rows match, and `fieldDomainKey` is the inherited name of the domain-key
	 * property. Because results are capped at one, a key held by several active rows returns just
	 * one of them, with no defined order.
	 */
	@Override
	public final T findByDomainKey(String domainKey) {
		Class<T> clazz = getEntityClass();
		String className = clazz.getSimpleName();
		Query<T> query = dataTx.getHibernateSession().createQuery(
				"from " + className + " where erased = false and pending = false and " + fieldDomainKey + " = :domainKey", clazz);
		query.setParameter("domainKey", domainKey);
		query.setMaxResults(1);
		return HibernateUtil.queryUniqueResult(query);
	}

	/**
	 * Same active-only filter as `findByDomainKey`, but every matching row is returned for all
	 * given keys.
	 */
	public final List<T> findByDomainKeys(Collection<String> domainKeys) {
		Class<T> clazz = getEntityClass();
		String className = clazz.getSimpleName();
		Query<T> query = dataTx.getHibernateSession().createQuery(
				"from " + className + " where erased = false and pending = false and " + fieldDomainKey + " in (:domainKeys)", clazz);
		query.setParameterList("domainKeys", domainKeys);
		return HibernateUtil.query(query);
	}

	/**
	 * Counts rows with `pending = true` by putting a row-count projection on the shared pending
	 * criteria.
	 */
	public final long countPendingRecords() {
		Criteria crit = getPendingRecordsCriteria();
		crit.setProjection(Projections.rowCount());
		return (long) crit.uniqueResult();
	}

	/**
	 * Pending rows are sorted by domain key, then version, then primary key, so that repeated
	 * batches come back in a stable order. A null `batchSize` returns all pending rows.
	 */
	public final List<T> selectPendingRecordsBatch(Integer batchSize) {
		Class<T> clazz = getEntityClass();
		String className = clazz.getName();
		String hql = String.format("from %s where %s = true order by %s, version, primaryKey", className, FIELD_PENDING, fieldDomainKey);
		Query<T> query = dataTx.getHibernateSession().createQuery(hql, clazz);
		if (batchSize != null) {
			query.setMaxResults(batchSize);
		}
		return list(query);
	}

	protected final Criteria getPendingRecordsCriteria() {
		Criteria criteria = dataTx.getHibernateSession().createCriteria(getEntityClass());
		criteria.add(Restrictions.eq(FIELD_PENDING, true));
		return criteria;
	}

	/**
	 * Bulk HQL runs directly in the database and does not update entities already loaded in the
	 * session; it removes every staged row.
	 */
	public final void deletePendingRecords() {
		String className = getEntityClass().getName();
		Query<?> query = dataTx.getHibernateSession().createQuery("delete from " + className + " where pending = true");
		query.executeUpdate();
	}

	/**
	 * Promotes every staged row to an active row in one bulk update.
	 */
	public final void clearPendingRecords() {
		String className = getEntityClass().getName();
		Query<?> query = dataTx.getHibernateSession().createQuery("update " + className + " set pending = false where pending = true");
		query.executeUpdate();
	}

	/**
	 * Returns each active row whose domain key has no pending row. For example, if active rows
	 * have keys A and B and the pending rows have only A, the B row is returned.
	 */
	public final List<T> selectRecordsToBeErased() {
		Class<T> clazz = getEntityClass();
		String className = clazz.getSimpleName();
		Query<T> query = dataTx.getHibernateSession().createQuery(" from " + className + " a " + "where erased = false and pending = false "
				+ "and not exists (from " + className + " b " + "where pending = true and a." + fieldDomainKey + " = b." + fieldDomainKey
				+ ") ", clazz);
		return list(query);
	}

	/**
	 * Collects the primary keys of pending rows that share domain key, version and erased flag
	 * with at least one other row in the table, then deletes them. For example, an active row (key
	 * "X", version 3, not erased) and a pending row with the same values form a group of two, so
	 * only the pending row's key is stored. If two pending rows are identical, both are collected.
	 * The Duplicate table is emptied first so that keys from an earlier run are not deleted again.
	 */
	public final void deleteIdenticalRecords() {
		// use duplicate entity to store references to duplicates
		executeUpdate("delete from Duplicate");
		// native query collecting the pending records that duplicate another record
		String entityName = getEntityClass().getSimpleName();
		String tableName = "bics2." + Bics2Hibernate.toTableName(entityName);
		String primaryKey = Bics2Hibernate.toColumnName(FIELD_PRIMARY_KEY);
		String domainKey = Bics2Hibernate.toColumnName(fieldDomainKey);
		executeSqlUpdate("insert into bics2.duplicate " + "select " + primaryKey + " " + "from " + tableName + " a " + "inner join  "
				+ "(select " + domainKey + ", erased, version from " + tableName + " group by " + domainKey + ", erased, version having count(*) > 1) b "
				+ "on (a." + domainKey + " = b." + domainKey + " and a.version = b.version and a.erased = b.erased) where a.pending=1");
		// log the result
		LOG.debug("Number of identical records: {}", HibernateUtil.count(dataTx, Duplicate.class));
		// delete records referenced by duplicate entity
		executeUpdate("delete from " + entityName + " where " + primaryKey + " in (select id from Duplicate)");
	}

	private void executeUpdate(String queryString) {
		dataTx.getHibernateSession().createQuery(queryString).executeUpdate();
	}

	private void executeSqlUpdate(String queryString) {
		dataTx.getHibernateSession().createSQLQuery(queryString).executeUpdate();
	}

	/**
	 * Criteria for active rows, shared with subclasses so they can add their own restrictions.
	 */
	protected final Criteria getActiveRecordsCriteria() {
		Criteria criteria = dataTx.getHibernateSession().createCriteria(getEntityClass());
		criteria.add(Restrictions.eq(FIELD_PENDING, false));
		criteria.add(Restrictions.eq("erased", false));
		return criteria;
	}

	/**
	 * Deletes every row of the entity's table, pending and active alike.
	 */
	public final void clearTable() {
		Query<?> query = dataTx.getHibernateSession().createQuery("delete from " + getEntityClass().getName());
		query.executeUpdate();
	}
}
