/*
 * Mapped superclass giving every subclass entity a database-generated Long primary key that CSV
 * handling skips through CsvIgnore.
 */
package nl.raldarel.bics2.common.entity;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import nl.raldarel.bics2.common.type.annotation.csv.CsvIgnore;

/**
 * Root of all persisted entities: a generated primary key.
 */
@MappedSuperclass
public abstract class BaseEntity implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @CsvIgnore
    private Long primaryKey;

    public Long getPrimaryKey() {
        return primaryKey;
    }
}
