package nl.raldarel.bics2.common.entity;

import javax.persistence.MappedSuperclass;

/**
 * An entity identified in its domain by a key that stays the same across its versions.
 */
@MappedSuperclass
public abstract class DomainEntity extends BaseEntity {

    /**
     * @return the domain key of this entity
     */
    public abstract String getDomainKey();
}
