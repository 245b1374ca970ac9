package nl.raldarel.bics2.refdata.persistence.access;

import java.util.Map;

import nl.raldarel.bics2.common.entity.ErasebleEntity;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;
import nl.raldarel.bics2.common.web.IContextProvider;

import org.joda.time.DateTime;

/**
 * This interface defines the operations available to read access to the reference
 * data available in the NLRDMS database.
 */
public interface INlrdmsReferenceFacade extends IContextProvider {

	/**
	 * Queries all available {@link Country} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getCountries(AbstractDao.IBatchProcessor<Country> batchProcessor);

	/**
	 * Queries all available {@link ContainerType} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getContainerTypes(AbstractDao.IBatchProcessor<ContainerType> batchProcessor);

	/**
	 * Queries all available {@link DangerousGood} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getDangerousGoods(AbstractDao.IBatchProcessor<DangerousGood> batchProcessor);

	/**
	 * Queries all available {@link NonDangerousGood} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getNonDangerousGoods(AbstractDao.IBatchProcessor<NonDangerousGood> batchProcessor);

	/**
	 * Queries all available {@link Location} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getLocations(AbstractDao.IBatchProcessor<Location> batchProcessor);

	/**
	 * Queries all available {@link VesselType} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getVesselTypes(AbstractDao.IBatchProcessor<VesselType> batchProcessor);

	/**
	 * Queries all available {@link PackingType} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getPackingTypes(AbstractDao.IBatchProcessor<PackingType> batchProcessor);

	/**
	 * Queries all available {@link Provider} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getProviders(AbstractDao.IBatchProcessor<Provider> batchProcessor);
	
	/**
	 * Queries all available {@link ReportingPoint} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getReportingPoints(AbstractDao.IBatchProcessor<ReportingPoint> batchProcessor);

	/**
	 * Queries all available {@link LocationReportingPointLink} instances.
	 * 
	 * @param batchProcessor articulates what to do with the result of the query.
	 */
	void getLocationReportingPointLinks(AbstractDao.IBatchProcessor<LocationReportingPointLink> batchProcessor);

	/**
	 * Reads the latest modification times per {@link ErasebleEntity} class.
	 * @return the mapping between {@link ErasebleEntity} class and most recently processed modification time.
	 */
	Map<Class<? extends ErasebleEntity>, DateTime> getLastModifiedEntityTimes();
	
}
