package nl.raldarel.bics2.refdata.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Work table of ReferenceEntityDao.deleteIdenticalRecords: the primary keys of pending records
 * that duplicate another record. Filled by native SQL only.
 */
@Entity
public class Duplicate {

    @Id
    private Long id;

    protected Duplicate() {
        // hibernate
    }
}
