package nl.raldarel.bics2.common.persistence.dao;

import java.util.List;

import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.entity.ErasebleEntity;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.model.criteria.ICriterion;
import nl.technolution.hibernate.IDataTx;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.joda.time.DateTime;

/**
 * Data access object of an entity with a domain key. The queries here work on the current
 * records, as selected by {@link #getActiveRecordsCriteria()}.
 * @param <T> the entity class
 */
public abstract class DomainEntityDao<T extends DomainEntity> extends AbstractDao<T> {

    private static final int BATCH_SIZE = 512;

    /** The name of the entity field that holds the domain key. */
    protected final String fieldDomainKey;

    protected DomainEntityDao(IDataTx dataTx, Class<T> entityClass) {
        super(dataTx, entityClass);
        this.fieldDomainKey = ReferenceEntity.class.isAssignableFrom(entityClass)
                ? EReferenceType.fromClass(entityClass.asSubclass(ReferenceEntity.class)).getDomainKeyField() : "domainKey";
    }

    /**
     * @return the current record with the domain key, or null
     */
    public abstract T findByDomainKey(String domainKey);

    /**
     * Flags the current version of the entity's domain key erased, with last-modified now. The rows
     * stay, as every version does, so the key is not handed out again. The entity may be detached.
     */
    public void delete(T entity) {
        if (findByDomainKey(entity.getDomainKey()) instanceof ErasebleEntity current) {
            current.setErased(true);
            current.setLastModified(DateTime.now());
        }
    }

    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        return getActiveRecordsCriteria().list();
    }

    /**
     * Hands the current records to the processor in batches, ordered by primary key.
     */
    @SuppressWarnings("unchecked")
    public void getAllBatched(IBatchProcessor<T> processor) {
        for (int first = 0;; first += BATCH_SIZE) {
            List<T> batch = getActiveRecordsCriteria().addOrder(Order.asc("primaryKey")).setFirstResult(first)
                    .setMaxResults(BATCH_SIZE).list();
            if (!batch.isEmpty()) {
                processor.process(batch);
                batch.forEach(dataTx.getHibernateSession()::evict);
            }
            if (batch.size() < BATCH_SIZE) {
                return;
            }
        }
    }

    public long countAll() {
        return (long) getActiveRecordsCriteria().setProjection(Projections.rowCount()).uniqueResult();
    }

    /**
     * @return the newest last-modified time of the current records, or null when there are none
     */
    public DateTime getMaxLastModifiedCurrent() {
        return (DateTime) getActiveRecordsCriteria().setProjection(Projections.max("lastModified")).uniqueResult();
    }

    @SuppressWarnings("unchecked")
    public List<T> findEntitiesByCriteria(List<ICriterion> criteria) {
        Criteria query = getActiveRecordsCriteria();
        criteria.forEach(criterion -> query.add(criterion.toCriterion()));
        return query.list();
    }

    /**
     * @return a criteria on the current records: the ones not erased
     */
    protected Criteria getActiveRecordsCriteria() {
        Criteria criteria = dataTx.getHibernateSession().createCriteria(getEntityClass());
        criteria.add(Restrictions.eq("erased", false));
        return criteria;
    }
}
