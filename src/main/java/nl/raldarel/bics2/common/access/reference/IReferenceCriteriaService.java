package nl.raldarel.bics2.common.access.reference;

import java.util.List;

import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.model.criteria.ICriterion;

/**
 * Criteria search over the current records of any domain entity class.
 */
public interface IReferenceCriteriaService {

    /**
     * @return the current entities of the given class that meet all criteria
     */
    <T extends DomainEntity> List<T> findEntitiesByCriteria(Class<T> clazz, List<ICriterion> criteria);
}
