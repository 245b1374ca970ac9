/*
 * Logs and delegates each reference-data download step. An EReferenceType is mapped to its
 * ERefTypeXmlMapper, raw records are fetched through RefDataWebServiceClient, and RefDataConverter
 * turns them into pending entities. Delta and full downloads differ only in the client call:
 * mutations within a time window versus a master dump. getMutatedTables reports which reference
 * types changed in a window. Service failures reach callers as ReferenceDownloadException.
 */
package nl.raldarel.bics2.refdata.importer;

import java.util.List;

import nl.enavigation.reftool.refws.MutatedTableReturnType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.raldarel.bics2.common.access.applic.ILogService;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.config.GlobalReferenceConfig;
import nl.raldarel.bics2.refdata.importer.xml.ERefTypeXmlMapper;

import org.joda.time.DateTime;

/**
 * Service to import reference data.
 */
public final class RefDataUpdater {

	/**
	 * Receives progress messages with counts and time windows.
	 */
	private final ILogService updateLogger;

	private final RefDataWebServiceClient serviceClient;

	/**
	 * The web service client is built once here, so endpoint, credentials and timeouts are fixed
	 * for this updater's lifetime.
	 */
	public RefDataUpdater(final GlobalReferenceConfig globalConfig, final ILogService updateLogger) {
		this.updateLogger = updateLogger;
		this.serviceClient = new RefDataWebServiceClient(globalConfig);
	}

	public List<ReferenceEntity> downloadDeltaUpdate(final EReferenceType refType, final DateTime startDate,
			final DateTime endDate) throws ReferenceDownloadException {

		updateLogger.info("Downloading delta update for entity {}, from = {}, to = {}", refType, startDate, endDate);

		// retrieve new mutations from the reference web service
		final ERefTypeXmlMapper xmlMapper = ERefTypeXmlMapper.fromType(refType);
		// The web service is queried by the mapper's XML ref type, not by the domain enum.
		final List<RefdataReturnType> result = serviceClient.getMutations(xmlMapper.getXmlRefType(), startDate, endDate);

		updateLogger.info("Number of mutations {}", result.size());

		// convert mutations into entities
		return RefDataConverter.convertRefData(xmlMapper, result);
	}

	public List<ReferenceEntity> downloadFullUpdate(final EReferenceType referenceType)
			throws ReferenceDownloadException {

		updateLogger.info("Downloading full update for entity {}", referenceType);

		// retrieve entities as a full update from the reference web service
		final ERefTypeXmlMapper xmlMapper = ERefTypeXmlMapper.fromType(referenceType);
		// The full dump returns every record of the type; the conversion below treats it the same
		// as a delta.
		final List<RefdataReturnType> result = serviceClient.getMasterDump(xmlMapper.getXmlRefType());

		updateLogger.info("Number of mutations {}", result.size());

		// convert mutations into entities
		return RefDataConverter.convertRefData(xmlMapper, result);
	}

	public List<EReferenceType> getMutatedTables(final DateTime from, final DateTime to)
			throws ReferenceDownloadException {

		updateLogger.info("Check mutated tables: from = {}, to = {}", from, to);

		// retrieve information about mutated tables
		final List<MutatedTableReturnType> mutatedTables = serviceClient.getMutatedTables(from, to);

		// Tables without a known mapper are dropped, and a null service response becomes an empty
		// list.
		return RefDataConverter.convertMutatedTables(mutatedTables);
	}
}
