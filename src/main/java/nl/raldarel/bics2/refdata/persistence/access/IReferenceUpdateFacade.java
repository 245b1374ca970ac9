package nl.raldarel.bics2.refdata.persistence.access;

import java.util.List;

import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;

import org.joda.time.DateTime;

/**
 * Defines the database operations to be able to persist and retrieved {@link ReferenceEntity} instances and
 * information about performed and pending updates.
 */
public interface IReferenceUpdateFacade {

	/**
	 * Clears all reference data persisted in the database.
	 */
	void clearAllReferenceData();

	/**
	 * Saves the provided {@link ReferenceEntity} instances to the database.
	 * 
	 * @param entities to be persisted.
	 */
	<T extends ReferenceEntity> void save(List<T> entities);

	boolean initializeUpdateStatus(DateTime updateTimeStamp);

	RefDataUpdateStatus readUpdateStatus(EReferenceType referenceType);

	DateTime readLastSuccessfulUpdateTime();

	<T extends ReferenceEntity> void persistMutations(EReferenceType type, DateTime timestamp, List<T> changeList, RefDataUpdateStatus.EPendingStatus status);

	void processChangeset();

	/**
	 * Unlike the other operations here, this one declares the checked ReferenceException. Callers
	 * must handle a delta update that cannot be prepared for the given mutations timestamp.
	 */
	void prepareBeforeDeltaUpdate(DateTime mutationsTimestamp) throws ReferenceException;

	void cleanupBeforeFullUpdate();

}
