/*
 * Answers criteria queries for any DomainEntity type by resolving that type's DAO on the given
 * transaction and passing the criterion list to it unchanged.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import java.util.List;

import nl.raldarel.bics2.common.access.reference.IReferenceCriteriaService;
import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.model.criteria.ICriterion;
import nl.raldarel.bics2.common.persistence.dao.DomainEntityDao;
import nl.technolution.hibernate.IDataTx;

public final class ReferenceCriteriaFacade implements IReferenceCriteriaService {

	private final DomainEntityDaoResolver domainEntityDaoResolver;

	public ReferenceCriteriaFacade(IDataTx dataTx) {
		this.domainEntityDaoResolver = new DomainEntityDaoResolver(dataTx);
	}

	/**
	 * Which DAO serves the class, and how the criteria are combined, is decided by
	 * DomainEntityDaoResolver and the DAO.
	 */
	public <T extends DomainEntity> List<T> findEntitiesByCriteria(Class<T> clazz, List<ICriterion> criteria) {
		DomainEntityDao<T> dao = this.domainEntityDaoResolver.getDao(clazz);
		return dao.findEntitiesByCriteria(criteria);
	}

}
