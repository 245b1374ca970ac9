/*
 * JPA entity holding one row per reference type, with the times of the last processing and
 * preprocessing runs, an optional baseline time and a pending status. Both enum columns are stored
 * by constant name. The public constructor sets only the type and a pending status of NONE.
 * Callers must set both non-null timestamps before the row is persisted.
 */
package nl.raldarel.bics2.refdata.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import nl.raldarel.bics2.common.entity.BaseEntity;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;

import org.joda.time.DateTime;

/**
 * Persisted update status of a reference type.
 */
@Entity
public final class RefDataUpdateStatus extends BaseEntity {

	/**
	 * Stored as its constant name, so renaming a constant stops existing rows from mapping back to
	 * it.
	 */
	public enum EPendingStatus {
		NONE,
		DELTA,
		FULL,
		INITIAL
	}

	/**
	 * The unique constraint allows at most one status row per reference type.
	 */
	@Column(unique = true, nullable = false)
	@Enumerated(EnumType.STRING)
	private EReferenceType referenceType;

	@Column(nullable = false)
	private DateTime processedTime; // last processed time

	@Column(nullable = false)
	private DateTime preprocessedTime; // last preprocessed time

	/**
	 * The baseline is the only timestamp allowed to stay unset in the database.
	 */
	@Column(nullable = true)
	private DateTime baselineTime;

	@Column(nullable = false)
	@Enumerated(EnumType.STRING)
	private EPendingStatus pendingStatus;

	private RefDataUpdateStatus() {
		// hibernate
	}

	/**
	 * New statuses start with nothing pending; the processed and preprocessed times still need
	 * values before saving.
	 */
	public RefDataUpdateStatus(final EReferenceType referenceType) {
		this.referenceType = referenceType;
		pendingStatus = EPendingStatus.NONE;
	}

	public EReferenceType getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(final EReferenceType referenceType) {
		this.referenceType = referenceType;
	}

	public DateTime getProcessedTime() {
		return processedTime;
	}

	public void setProcessedTime(final DateTime processedTime) {
		this.processedTime = processedTime;
	}

	public DateTime getPreprocessedTime() {
		return preprocessedTime;
	}

	public void setPreprocessedTime(final DateTime preprocessedTime) {
		this.preprocessedTime = preprocessedTime;
	}

	public DateTime getBaselineTime() {
		return baselineTime;
	}

	public void setBaselineTime(final DateTime baselineTime) {
		this.baselineTime = baselineTime;
	}

	public EPendingStatus getPendingStatus() {
		return pendingStatus;
	}

	public void setPendingStatus(final EPendingStatus pendingStatus) {
		this.pendingStatus = pendingStatus;
	}

}
