package nl.raldarel.bics2.refdata.persistence.dao;

import java.util.ArrayList;
import java.util.List;

import nl.technolution.core.Log;
import nl.technolution.hibernate.IDataTx;

import org.slf4j.Logger;

/**
 * Utility class for storing {@link Object} instances in controlled batches.
 */
public final class EvictingSaver {

	/**
	 * Caps how many objects the session tracks between flushes, which bounds memory during bulk
	 * writes.
	 */
	private static final int BATCH_SIZE = 512;

	private static final Logger LOG = Log.getLogger();

	private final IDataTx dataTx;
	private final List<Object> objects = new ArrayList<>(BATCH_SIZE);

	/**
	 * Creates a new {@link EvictingSaver} instance.
	 * 
	 * @param dataTx that provides the Hibernate session.
	 */
	public EvictingSaver(IDataTx dataTx) {
		this.dataTx = dataTx;
	}

	/**
	 * Saves or updates the {@link Object} instance in the database.
	 * 
	 * @param object to be saved.
	 */
	public void saveOrUpdate(Object object) {
		dataTx.getHibernateSession().saveOrUpdate(object);
		objects.add(object);
		// A flush happens only at exactly BATCH_SIZE. A smaller remainder stays pending until the
		// caller calls flush() itself.
		if (objects.size() == BATCH_SIZE) {
			flush();
		}
	}

	/**
	 * Deletes the {@link Object} instance from the database.
	 * 
	 * @param object to be deleted.
	 */
	public void delete(Object object) {
		dataTx.getHibernateSession().delete(object);
		// Deleted objects are collected as well, so they are evicted too.
		objects.add(object);
		if (objects.size() == BATCH_SIZE) {
			flush();
		}
	}

	/**
	 * Flushes the session and evicts all collected objects from it.
	 */
	public void flush() {
		LOG.debug("start flushing {} objects...", objects.size());
		dataTx.getHibernateSession().flush();
		// Eviction comes after the flush so pending changes are written before the objects are
		// detached.
		for (Object object : objects) {
			dataTx.getHibernateSession().evict(object);
		}
		objects.clear();
		LOG.debug("Flush done");
	}
}
