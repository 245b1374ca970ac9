/*
 * Read-only access to reference data for NLRDMS. Each entity getter streams every row of one
 * reference type through the caller's batch processor and returns nothing itself. A separate
 * per-type map gives the newest last-modified time of each reference type. Every DAO and the type
 * map share the single transaction passed to the constructor, so all reads run in the same
 * session.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import java.util.HashMap;
import java.util.Map;

import nl.raldarel.bics2.common.entity.ErasebleEntity;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;
import nl.raldarel.bics2.refdata.persistence.RefTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.access.INlrdmsReferenceFacade;
import nl.raldarel.bics2.refdata.persistence.dao.ContainerTypeDao;
import nl.raldarel.bics2.refdata.persistence.dao.CountryDao;
import nl.raldarel.bics2.refdata.persistence.dao.DangerousGoodDao;
import nl.raldarel.bics2.refdata.persistence.dao.LocationDao;
import nl.raldarel.bics2.refdata.persistence.dao.LocationReportingPointLinkDao;
import nl.raldarel.bics2.refdata.persistence.dao.NonDangerousGoodDao;
import nl.raldarel.bics2.refdata.persistence.dao.PackingTypeDao;
import nl.raldarel.bics2.refdata.persistence.dao.ProviderDao;
import nl.raldarel.bics2.refdata.persistence.dao.ReferenceEntityDao;
import nl.raldarel.bics2.refdata.persistence.dao.ReportingPointDao;
import nl.raldarel.bics2.refdata.persistence.dao.VesselTypeDao;
import nl.technolution.hibernate.IDataTx;

import org.joda.time.DateTime;

/**
 * Implements a facade to cleanly provide all information required for NLRDMS purposes.
 * <p>
 * <b>Note:</b> This class implements a query access interface.
 */
public final class NlrdmsReferenceFacade implements INlrdmsReferenceFacade {
	/**
	 * Looks up the DAO for a reference type by its mapped class. It is used only by
	 * `getLastModifiedEntityTimes`, which goes over all types at once, while the typed getters use
	 * the fields below.
	 */
	private final RefTypeDaoMap refTypeDaoMap;

	// DAO's
	private final CountryDao countryDao;
	private final ContainerTypeDao containerTypeDao;
	private final DangerousGoodDao dangerousGoodDao;
	private final NonDangerousGoodDao nonDangerousGoodDao;
	private final LocationDao locationDao;
	private final VesselTypeDao vesselTypeDao;
	private final PackingTypeDao packingTypeDao;
	private final LocationReportingPointLinkDao locationReportingPointLinkDao;
	private final ProviderDao providerDao;
	private final ReportingPointDao reportingPointDao;

	/**
	 * No queries run here: each DAO only keeps the transaction, and it is read when a getter is
	 * called.
	 */
	public NlrdmsReferenceFacade(IDataTx dataTx) {
		this.refTypeDaoMap = new RefTypeDaoMap(dataTx);
		this.countryDao = new CountryDao(dataTx);
		this.containerTypeDao = new ContainerTypeDao(dataTx);
		this.dangerousGoodDao = new DangerousGoodDao(dataTx);
		this.nonDangerousGoodDao = new NonDangerousGoodDao(dataTx);
		this.locationDao = new LocationDao(dataTx);
		this.vesselTypeDao = new VesselTypeDao(dataTx);
		this.packingTypeDao = new PackingTypeDao(dataTx);
		this.locationReportingPointLinkDao = new LocationReportingPointLinkDao(dataTx);
		this.providerDao = new ProviderDao(dataTx);
		this.reportingPointDao = new ReportingPointDao(dataTx);
	}

	/**
	 * Each getter, this one and the nine below, forwards directly to the DAO's `getAllBatched`.
	 * The processor is called once per batch, and any exception it throws comes back through this
	 * call.
	 */
	@Override
	public void getCountries(AbstractDao.IBatchProcessor<Country> processor) {
		this.countryDao.getAllBatched(processor);
	}

	@Override
	public void getContainerTypes(AbstractDao.IBatchProcessor<ContainerType> processor) {
		this.containerTypeDao.getAllBatched(processor);
	}

	@Override
	public void getDangerousGoods(AbstractDao.IBatchProcessor<DangerousGood> processor) {
		this.dangerousGoodDao.getAllBatched(processor);
	}

	@Override
	public void getNonDangerousGoods(AbstractDao.IBatchProcessor<NonDangerousGood> processor) {
		this.nonDangerousGoodDao.getAllBatched(processor);
	}

	@Override
	public void getLocations(AbstractDao.IBatchProcessor<Location> processor) {
		this.locationDao.getAllBatched(processor);
	}

	@Override
	public void getVesselTypes(AbstractDao.IBatchProcessor<VesselType> processor) {
		this.vesselTypeDao.getAllBatched(processor);
	}

	@Override
	public void getPackingTypes(AbstractDao.IBatchProcessor<PackingType> processor) {
		this.packingTypeDao.getAllBatched(processor);
	}

	@Override
	public void getProviders(AbstractDao.IBatchProcessor<Provider> processor) {
		this.providerDao.getAllBatched(processor);
	}

	@Override
	public void getReportingPoints(AbstractDao.IBatchProcessor<ReportingPoint> processor) {
		this.reportingPointDao.getAllBatched(processor);
	}

	@Override
	public void getLocationReportingPointLinks(AbstractDao.IBatchProcessor<LocationReportingPointLink> processor) {
		this.locationReportingPointLinkDao.getAllBatched(processor);
	}

	/**
	 * Loops over every `EReferenceType` and stores its mapped class with the newest last-modified
	 * time that its DAO reports. A type whose DAO returns null, for example because its table is
	 * empty, is left out of the map rather than stored with a null value. Callers must therefore
	 * handle a missing key: with ten types of which one is empty, the map holds nine entries. The
	 * map is a new HashMap on each call, so callers may change it freely.
	 */
	@Override
	public Map<Class<? extends ErasebleEntity>, DateTime> getLastModifiedEntityTimes() {
		Map<Class<? extends ErasebleEntity>, DateTime> result = new HashMap<Class<? extends ErasebleEntity>, DateTime>();
		for (EReferenceType type : EReferenceType.values()) {
			ReferenceEntityDao<? extends ReferenceEntity> dao = this.refTypeDaoMap.fromClass(type.getMappedClass());
			DateTime maxLastModified = dao.getMaxLastModifiedCurrent();
			if (maxLastModified != null) {
				result.put(type.getMappedClass(), maxLastModified);
			}
		}
		return result;
	}
}
