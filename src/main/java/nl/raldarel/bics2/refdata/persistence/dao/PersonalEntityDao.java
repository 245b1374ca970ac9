package nl.raldarel.bics2.refdata.persistence.dao;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.common.persistence.dao.DomainEntityDao;
import nl.technolution.hibernate.IDataTx;
import nl.technolution.hibernate.util.HibernateUtil;

import org.hibernate.query.Query;
import org.joda.time.DateTime;

/**
 * Extension of {@link DomainEntityDao} with specific logic for {@link PersonalEntity} instances.
 * @param <T> of the {@link PersonalEntity} this {@link DomainEntityDao} supports.
 */
public abstract class PersonalEntityDao<T extends PersonalEntity> extends DomainEntityDao<T> {

	protected PersonalEntityDao(IDataTx dataTx, Class<T> clazz) {
		super(dataTx, clazz);
	}

	@Override
	public final void save(T entity) {
		// Only new entities may be saved. The domain key is always assigned here and overwrites
		// any value the caller set.
		Preconditions.checkArgument(!entity.isPersisted());
		String nextDomainKey = getNextDomainKey();
		entity.setDomainKey(nextDomainKey);
		entity.setErased(false);
		entity.setLastModified(DateTime.now());
		super.save(entity);
	}

	/**
	 * The next key is derived from the highest primary key, not the highest domain key. A maximum
	 * of 41 gives "42", and an empty table gives "1".
	 */
	private String getNextDomainKey() {
		String entityName = getEntityClass().getSimpleName();
		Query<Number> query = dataTx.getHibernateSession().createQuery("select max(e.primaryKey) from " + entityName + " e", Number.class);
		Number maxPrimaryKey = query.uniqueResult();
		if (maxPrimaryKey == null) {
			return "1";
		} else {
			return String.valueOf(maxPrimaryKey.longValue() + 1L);
		}
	}

	/**
	 * Updates the existing current {@link PersonalEntity T curEntity} with a new {@link PersonalEntity T newEntity}.
	 * What is actually stored depends on whether the two instances are equal.
	 * @param newEntity that will be persisted and linked to the current entities {@code domainKey}.
	 * @param curEntity that will be flagged as erased and return the new entity which has been saved.
	 * @return the instance that is stored in the database and current for its {@code domainKey}
	 */
	public final T update(T newEntity, T curEntity) {
		// The new version must be unsaved, the current one persisted, and both must share a domain
		// key. The caller copies the key across before calling.
		Preconditions.checkArgument(!newEntity.isPersisted());
		Preconditions.checkArgument(curEntity.isPersisted());
		Preconditions.checkArgument(curEntity.getDomainKey().equals(newEntity.getDomainKey()));

		// With equal content nothing is written, and the existing instance is returned instead of
		// newEntity.
		if (curEntity.equalsOnContent(newEntity)) {
			// existing instance equal in values, return existing
			return curEntity;
		} else {
			// existing instance differs from new instance, update accordingly
			curEntity.setErased(true);
			// The old version is flagged erased rather than deleted, so the non-erased row is
			// always the current one for the domain key.
			newEntity.setErased(false);
			newEntity.setLastModified(DateTime.now());

			super.save(newEntity);
			return newEntity;
		}
	}

	@Override
	public final void saveOrUpdate(T entity) {
		// Blocked so every write goes through save or update and follows their rules for domain
		// key, erased flag and lastModified.
		throw new UnsupportedOperationException("This method is not allowed: either use save or update");
	}

	@Override
	public final T findByDomainKey(String domainKey) {
		Class<T> clazz = getEntityClass();
		String className = clazz.getSimpleName();
		// Only the current, non-erased version is returned, and at most one row is read.
		Query<T> query =
				dataTx.getHibernateSession().createQuery("from " + className + " where erased = false and " + fieldDomainKey + " = :domainKey", clazz);
		query.setParameter("domainKey", domainKey);
		query.setMaxResults(1);

		return HibernateUtil.queryUniqueResult(query);
	}

	public final List<T> findByDomainKeys(Collection<String> domainKeys) {
		Class<T> clazz = getEntityClass();
		String className = clazz.getSimpleName();
		// Returns current versions only. A domain key with no non-erased row is simply absent from
		// the result.
		Query<T> query = dataTx.getHibernateSession().createQuery("from " + className + " where erased = false and " + fieldDomainKey + " in (:domainKeys)", clazz);
		query.setParameterList("domainKeys", domainKeys);
		return HibernateUtil.query(query);
	}
}
