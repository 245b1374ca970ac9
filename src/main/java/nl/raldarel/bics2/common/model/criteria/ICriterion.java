package nl.raldarel.bics2.common.model.criteria;

import org.hibernate.criterion.Criterion;

/**
 * A search criterion handed in by the caller, applied to the current records.
 */
public interface ICriterion {

    /**
     * @return the restriction on the entity's fields
     */
    Criterion toCriterion();
}
