/*
 * Looks up reference data such as goods, locations, vessel and container types, providers,
 * countries and reporting points, mostly by domain key through one DAO per type. Several lookups
 * have a fallback variant: null or empty input gives null, an exact match is tried first, then a
 * coarser derived key is tried, and any substitute found is logged at info level. Reporting points
 * can also be found through location-code prefix links. Generic class-based lookups go through a
 * reference DAO map.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.access.reference.ContainerTypeLogic;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.DangerousGoodMatch;
import nl.raldarel.bics2.common.entity.refdata.IsrsCode;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.refdata.persistence.RefTypeDaoMap;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceQueryFacade;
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
import nl.technolution.core.Log;
import nl.technolution.hibernate.IDataTx;

import org.slf4j.Logger;

public final class ReferenceQueryFacade implements IReferenceQueryFacade {

	private static final Logger LOG = Log.getLogger();
	private final DangerousGoodDao dangerousGoodDao;
	private final NonDangerousGoodDao nonDangerousGoodDao;
	private final VesselTypeDao vesselTypeDao;
	private final ContainerTypeDao containerTypeDao;
	private final PackingTypeDao packingTypeDao;
	private final ProviderDao providerDao;
	private final LocationDao locationDao;
	private final ReportingPointDao reportingPointDao;
	private final CountryDao countryDao;
	private final LocationReportingPointLinkDao locationReportingPointLinkDao;
	private final RefTypeDaoMap refDaoMap;

	/**
	 * Every DAO shares the same transaction, so all lookups of one facade instance see the same
	 * data context.
	 */
	public ReferenceQueryFacade(IDataTx dataTx) {
		this.dangerousGoodDao = new DangerousGoodDao(dataTx);
		this.nonDangerousGoodDao = new NonDangerousGoodDao(dataTx);
		this.vesselTypeDao = new VesselTypeDao(dataTx);
		this.providerDao = new ProviderDao(dataTx);
		this.locationDao = new LocationDao(dataTx);
		this.reportingPointDao = new ReportingPointDao(dataTx);
		this.containerTypeDao = new ContainerTypeDao(dataTx);
		this.packingTypeDao = new PackingTypeDao(dataTx);
		this.countryDao = new CountryDao(dataTx);
		this.locationReportingPointLinkDao = new LocationReportingPointLinkDao(dataTx);
		this.refDaoMap = new RefTypeDaoMap(dataTx);
	}

	public DangerousGood findDangerousGoodByAdnrCode(String adnrCode) {
		return this.dangerousGoodDao.findByDomainKey(adnrCode);
	}

	/**
	 * ADN matching wins when flagged. Otherwise the match must be an IMO match, or checkArgument
	 * throws IllegalArgumentException.
	 */
	public List<DangerousGood> findDangerousGoodMatch(DangerousGoodMatch match) {
		if (match.isAdnMatch()) {
			return this.dangerousGoodDao.findOrderedDangerousAdnGoodMatch(match);
		}
		Preconditions.checkArgument(match.isImoMatch());
		return this.dangerousGoodDao.findOrderedDangerousImoGoodMatch(match);
	}

	public NonDangerousGood findNonDangerousGoodByHSCode(String hsCode) {
		return this.nonDangerousGoodDao.findByDomainKey(hsCode);
	}

	public NonDangerousGood findNonDangerousGoodByHSCodeUsingFallback(String hsCode) {
		if (Strings.isNullOrEmpty(hsCode)) {
			return null;
		}
		NonDangerousGood nonDangerousGood = findNonDangerousGoodByHSCode(hsCode);
		if (nonDangerousGood == null) {
			nonDangerousGood = findNonDangerousGoodUsingFallback(hsCode);
			if (nonDangerousGood != null) {
				logFallbackUse(hsCode, nonDangerousGood);
			}
		}
		return nonDangerousGood;
	}

	/**
	 * Only 10-character codes get a fallback: the first two characters are kept and padded with
	 * '0' to ten, so "8471300000" is retried as "8400000000". Any other length yields null.
	 */
	private NonDangerousGood findNonDangerousGoodUsingFallback(String hsCode) {
		NonDangerousGood nonDangerousGood = null;
		if (hsCode.length() == 10) {
			String chapter = hsCode.substring(0, 2);
			nonDangerousGood = this.nonDangerousGoodDao.findByDomainKey(Strings.padEnd(chapter, 10, '0'));
		}
		return nonDangerousGood;
	}

	@Override
	public Provider findProviderById(String providerId) {
		return this.providerDao.findByDomainKey(providerId);
	}

	@Override
	public Location findLocationBySrsCode(String srsCode) {
		return this.locationDao.findByDomainKey(srsCode);
	}

	/**
	 * Same flow as the goods fallback: null or empty input gives null, an exact key is tried
	 * first, and a substitute is logged when one is found.
	 */
	public Location findLocationBySrsCodeUsingFallback(String srsCode) {
		if (Strings.isNullOrEmpty(srsCode)) {
			return null;
		}
		Location location = findLocationBySrsCode(srsCode);
		if (location == null) {
			location = findLocationUsingFallback(srsCode);
			if (location != null)
				logFallbackUse(srsCode, location);
		}
		return location;
	}

	/**
	 * When the ISRS code yields both parts, the key searched is locode, five '_' placeholders,
	 * terminal code, five '_' placeholders. If that finds nothing, or the terminal code is
	 * missing, the bare locode is tried as a domain key.
	 */
	private Location findLocationUsingFallback(String srsCode) {
		Location location = null;
		IsrsCode isrsCode = new IsrsCode(srsCode);
		String locode = isrsCode.getLocode();
		String terminalCode = isrsCode.getTerminalCode();
		if (locode != null && terminalCode != null) {
			String wildcard = Strings.repeat("_", 5);
			location = this.locationDao.findByDomainKeyUsingWildcard(locode + wildcard + terminalCode + wildcard);
		}
		if (location == null && locode != null) {
			location = this.locationDao.findByDomainKey(locode);
		}
		return location;
	}

	public ReportingPoint findReportingPointByTrafficCenter(String trafficCenterId) {
		return this.reportingPointDao.findByDomainKey(trafficCenterId);
	}

	@Override
	public VesselType findVesselTypeByUNRec28(String unRec28) {
		return this.vesselTypeDao.findByDomainKey(unRec28);
	}

	public ContainerType findContainerTypeById(String containerTypeId) {
		return this.containerTypeDao.findByDomainKey(containerTypeId);
	}

	public ContainerType findContainerTypeByIdUsingFallback(String containerTypeId) {
		if (Strings.isNullOrEmpty(containerTypeId)) {
			return null;
		}
		ContainerType containerType = findContainerTypeById(containerTypeId);
		if (containerType == null) {
			containerType = findContainerTypeUsingFallback(containerTypeId);
			if (containerType != null) {
				logFallbackUse(containerTypeId, containerType);
			}

		}
		return containerType;
	}

	/**
	 * Only 4-character IDs qualify, and only the first character is kept. For example "45R1"
	 * becomes "42T0" if ContainerTypeLogic sees a tank container, otherwise "42G0". The result is
	 * null if that generic type is not stored either.
	 */
	private ContainerType findContainerTypeUsingFallback(String containerTypeId) {
		if (containerTypeId.length() != 4) {
			return null;
		}
		char containerLength = containerTypeId.charAt(0);
		if (ContainerTypeLogic.isTankContainer(containerTypeId)) {
			return findContainerTypeById(containerLength + "2T0");
		}
		return findContainerTypeById(containerLength + "2G0");
	}

	public PackingType findPackingTypeById(String packingTypeId) {
		return this.packingTypeDao.findByDomainKey(packingTypeId);
	}

	@Override
	public Country findCountryByCode(String countryCode) {
		return this.countryDao.findByDomainKey(countryCode);
	}

	@Override
	public List<ReportingPoint> findLinkedReportingPointsForSrsPrefix(String srsPrefix) {
		List<String> trafficCenterIds = new ArrayList<>();
		List<LocationReportingPointLink> repLinks = this.locationReportingPointLinkDao.findByPrefixMatch(srsPrefix);
		int longest = 0;
		for (LocationReportingPointLink link : repLinks) {
			int linkPrefixLength = link.getLocationCode().length();
			if (longest != 0 && linkPrefixLength != longest) {
				break;
			}
			trafficCenterIds.add(link.getTrafficCenterId());
			longest = linkPrefixLength;
		}
		return trafficCenterIds.isEmpty() ? List.of() : this.reportingPointDao.findByTrafficCenterIds(trafficCenterIds);
	}

	@Override
	public List<ReportingPoint> findReportingPointsByProviderId(String providerId) {
		return this.reportingPointDao.findByProviderId(providerId);
	}

	public List<VesselType> getAllConvoyTypes() {
		return this.vesselTypeDao.findActiveConvoyTypes();
	}

	/**
	 * The DAO is chosen by class from RefTypeDaoMap, so any ReferenceEntity type it maps can be
	 * read here.
	 */
	public <T extends ReferenceEntity> T findByDomainKey(Class<T> clazz, String domainKey) {
		ReferenceEntityDao<T> dao = this.refDaoMap.fromClass(clazz);
		return dao.findByDomainKey(domainKey);
	}

	public <T extends ReferenceEntity> List<T> findByDomainKeys(Class<T> clazz, Collection<String> domainKeys) {
		ReferenceEntityDao<T> dao = this.refDaoMap.fromClass(clazz);
		return dao.findByDomainKeys(domainKeys);
	}

	/**
	 * Logs the entity type, the substitute's domain key and the input it replaced, so fallback
	 * substitutions can be traced.
	 */
	private static void logFallbackUse(String input, ReferenceEntity fallback) {
		LOG.info("Used {} fallback {} as replacement for {}", fallback.getClass().getSimpleName(),
				fallback.getDomainKey(), input);
	}
}
