/*
 * Serves reference data over REST. Most list endpoints stream their rows as one JSON array: each
 * one passes an anonymous IJsonEntityProcessor to getJsonResponse. The processor pairs a batched
 * query on a data source with a mapper from entity to API model. The query only runs when the
 * JAX-RS runtime later calls StreamingEntityOutput.write. getVersion merges per-table
 * last-modified times from the reference facade and from the personal query service. The
 * origin-filtered link endpoint returns a ready list instead of streaming.
 */
package nl.raldarel.bics2.refdata.restservice;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;

import nl.raldarel.bics2.common.access.reference.IPersonalQueryService;
import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.entity.ErasebleEntity;
import nl.raldarel.bics2.common.entity.personal.Hull;
import nl.raldarel.bics2.common.entity.refdata.ContainerType;
import nl.raldarel.bics2.common.entity.refdata.Country;
import nl.raldarel.bics2.common.entity.refdata.DangerousGood;
import nl.raldarel.bics2.common.entity.refdata.Location;
import nl.raldarel.bics2.common.entity.refdata.NonDangerousGood;
import nl.raldarel.bics2.common.entity.refdata.PackingType;
import nl.raldarel.bics2.common.entity.refdata.Provider;
import nl.raldarel.bics2.common.entity.refdata.ReportingPoint;
import nl.raldarel.bics2.common.entity.refdata.VesselType;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;
import nl.raldarel.bics2.refdata.persistence.access.INlrdmsReferenceFacade;
import nl.raldarel.bics2.refdata.persistence.access.IReportingPointController;
import nl.raldarel.bics2.refdata.restservice.mapper.ContainerTypeMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.CountryMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.DangerousGoodMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.HullMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.LocationMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.LocationReportingPointLinkMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.NonDangerousGoodsMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.PackingTypeMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.ProviderMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.ReportingPointMapper;
import nl.raldarel.bics2.refdata.restservice.mapper.VesselTypeMapper;
import nl.raldarel.bics2.referencedata.api.NotFoundException;
import nl.raldarel.bics2.referencedata.api.ReferencedataApiService;
import nl.raldarel.bics2.referencedata.api.model.DataVersion;
import nl.raldarel.bics2.referencedata.api.model.LocationReportingPointLink;

import org.joda.time.DateTime;

/**
 * Implements the generated reference data API. The three collaborators are final and set only in
 * the constructor, so request methods share no mutable state of this class.
 */
public final class ReferenceRestService extends ReferencedataApiService {

	/**
	 * Source of every streamed list except hulls, and of the per-entity-class last-modified times.
	 */
	private final INlrdmsReferenceFacade    nlrdmsReferenceFacade;
	/**
	 * Source of hulls and of their last-modified time, kept apart from the reference facade.
	 */
	private final IPersonalQueryService     personalQueryService;
	/**
	 * Used only by the origin-filtered link endpoint, which gets API model objects back directly
	 * and needs no mapper.
	 */
	private final IReportingPointController reportingPointController;

	public ReferenceRestService(
		final INlrdmsReferenceFacade nlrdmsReferenceFacade,
		final IPersonalQueryService personalQueryService,
		final IReportingPointController reportingPointController
	) {
		this.nlrdmsReferenceFacade = nlrdmsReferenceFacade;
		this.personalQueryService = personalQueryService;
		this.reportingPointController = reportingPointController;
	}

	/**
	 * Builds the version object with an empty map and fills that map in place. The setter then
	 * stores the same map instance again, so the response carries one key per table name with
	 * epoch milliseconds or null.
	 */
	@Override
	public Response getVersion(final Context context) throws NotFoundException {
		final DataVersion dataVersion = initializeDataVersion();
		final Map<String, Long> lastModifiedMap = getLastModifiedMap(dataVersion);
		dataVersion.setLastModifiedMap(lastModifiedMap);

		return Response.ok(dataVersion).build();
	}

	/**
	 * The map must exist before getLastModifiedMap runs, because that method calls putAll on it
	 * directly.
	 */
	private DataVersion initializeDataVersion() {
		final DataVersion dataVersion = new DataVersion();
		final Map<String, Long> lastModifiedMap = new HashMap<>();
		dataVersion.lastModifiedMap(lastModifiedMap);
		return dataVersion;
	}

	/**
	 * Returns at once with a streaming entity. The facade query and the mapping happen afterwards,
	 * while the body is written, so a database error shows up during output rather than in this
	 * method.
	 */
	@Override
	public Response getContainerTypes(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<ContainerType, nl.raldarel.bics2.referencedata.api.model.ContainerType>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.ContainerType mapFromEntity(final ContainerType entity) {
				return ContainerTypeMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<ContainerType> processor) {
				nlrdmsReferenceFacade.getContainerTypes(processor);
			}
		});
	}

	@Override
	public Response getCountries(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<Country, nl.raldarel.bics2.referencedata.api.model.Country>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.Country mapFromEntity(final Country entity) {
				return CountryMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<Country> processor) {
				nlrdmsReferenceFacade.getCountries(processor);
			}
		});
	}

	@Override
	public Response getDangerousGoods(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<DangerousGood, nl.raldarel.bics2.referencedata.api.model.DangerousGood>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.DangerousGood mapFromEntity(final DangerousGood entity) {
				return DangerousGoodMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<DangerousGood> processor) {
				nlrdmsReferenceFacade.getDangerousGoods(processor);
			}
		});
	}

	/**
	 * Not streamed: the controller returns the whole list, which is held in memory and serialized
	 * by the runtime's JSON provider.
	 */
	@Override
	public Response getLocationReportingPointLinksForOrigin(final String originSrsCode, final Context context) {
		final List<LocationReportingPointLink> firstReportingPoints =
				reportingPointController.getLocationReportingPointLinksForOrigin(originSrsCode);
		return Response.ok(firstReportingPoints).build();
	}

	@Override
	public Response getLocations(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<Location, nl.raldarel.bics2.referencedata.api.model.Location>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.Location mapFromEntity(final Location entity) {
				return LocationMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<Location> processor) {
				nlrdmsReferenceFacade.getLocations(processor);
			}
		});
	}

	/**
	 * The entity and the API model share the simple name LocationReportingPointLink, so the entity
	 * type is written fully qualified and the import refers to the model.
	 */
	@Override
	public Response getLocationReportingPointLinks(final Context context) {
		return getJsonResponse(
				new IJsonEntityProcessor<nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink, LocationReportingPointLink>() {

					@Override
					public LocationReportingPointLink mapFromEntity(
						final nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink entity
					) {
						return LocationReportingPointLinkMapper.fromEntity(entity);
					}

					@Override
					public void processEntitiesBatched(
						final AbstractDao.IBatchProcessor<nl.raldarel.bics2.common.entity.refdata.LocationReportingPointLink> processor
					) {
						nlrdmsReferenceFacade.getLocationReportingPointLinks(processor);
					}
				});
	}

	@Override
	public Response getNonDangerousGoods(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<NonDangerousGood, nl.raldarel.bics2.referencedata.api.model.NonDangerousGood>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.NonDangerousGood mapFromEntity(final NonDangerousGood entity) {
				return NonDangerousGoodsMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<NonDangerousGood> processor) {
				nlrdmsReferenceFacade.getNonDangerousGoods(processor);
			}
		});
	}

	@Override
	public Response getPackingTypes(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<PackingType, nl.raldarel.bics2.referencedata.api.model.PackingType>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.PackingType mapFromEntity(final PackingType entity) {
				return PackingTypeMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<PackingType> processor) {
				nlrdmsReferenceFacade.getPackingTypes(processor);
			}
		});
	}

	@Override
	public Response getProviders(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<Provider, nl.raldarel.bics2.referencedata.api.model.Provider>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.Provider mapFromEntity(final Provider entity) {
				return ProviderMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<Provider> processor) {
				nlrdmsReferenceFacade.getProviders(processor);
			}
		});
	}

	@Override
	public Response getReportingPoints(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<ReportingPoint, nl.raldarel.bics2.referencedata.api.model.ReportingPoint>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.ReportingPoint mapFromEntity(final ReportingPoint entity) {
				return ReportingPointMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<ReportingPoint> processor) {
				nlrdmsReferenceFacade.getReportingPoints(processor);
			}
		});
	}

	@Override
	public Response getVesselTypes(final Context context) {
		return getJsonResponse(new IJsonEntityProcessor<VesselType, nl.raldarel.bics2.referencedata.api.model.VesselType>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.VesselType mapFromEntity(final VesselType entity) {
				return VesselTypeMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<VesselType> processor) {
				nlrdmsReferenceFacade.getVesselTypes(processor);
			}
		});
	}

	/**
	 * The only streamed list read from the personal query service instead of the reference facade.
	 */
	@Override
	public Response getHulls(final Context context) throws NotFoundException {
		return getJsonResponse(new IJsonEntityProcessor<Hull, nl.raldarel.bics2.referencedata.api.model.Hull>() {

			@Override
			public nl.raldarel.bics2.referencedata.api.model.Hull mapFromEntity(final Hull entity) {
				return HullMapper.fromEntity(entity);
			}

			@Override
			public void processEntitiesBatched(final AbstractDao.IBatchProcessor<Hull> processor) {
				personalQueryService.getHulls(processor);
			}
		});
	}

	/**
	 * Order matters here: the personal map is added last, so for any key both maps hold, such as
	 * the HULL table name, its value replaces the one from the reference facade.
	 */
	private Map<String, Long> getLastModifiedMap(final DataVersion dataVersion) {
		final Map<String, Long> lastModifiedMap = dataVersion.getLastModifiedMap();
		lastModifiedMap.putAll(getNlrdmsDataVersion().getLastModifiedMap());
		lastModifiedMap.putAll(getPersonalDataVersion().getLastModifiedMap());
		return lastModifiedMap;
	}

	/**
	 * Adds one entry for every ETables constant, keyed by table name and looked up by that
	 * constant's mapped entity class.
	 */
	private DataVersion getNlrdmsDataVersion() {
		final Map<Class<? extends ErasebleEntity>, DateTime> versions = nlrdmsReferenceFacade.getLastModifiedEntityTimes();
		final DataVersion dataVersion = new DataVersion();
		for (final ETables jsonTable : ETables.values()) {
			final String tableName = jsonTable.getTableName();
			final DateTime newDate = versions.get(jsonTable.getMappedClass());
			// A table with no time in the facade's map still gets its key with a null value. For
			// example, a DateTime at 1500 ms after the epoch becomes 1500L, and a class missing
			// from the map gives null.
			dataVersion.putLastModifiedMapItem(tableName, newDate == null ? null : newDate.getMillis());
		}
		return dataVersion;
	}

	private DataVersion getPersonalDataVersion() {
		// May be null when no hull time is known.
		final DateTime lastModified = personalQueryService.getLastModifiedHullTime();
		final DataVersion dataVersion = new DataVersion();
		dataVersion.setLastModifiedMap(new HashMap<>());
		// With no hull time the map stays empty, so the HULL entry from the reference facade,
		// possibly null, survives the merge in getLastModifiedMap.
		if (lastModified != null) {
			dataVersion.putLastModifiedMapItem(ETables.HULL.getTableName(), lastModified.getMillis());
		}
		return dataVersion;
	}

	/**
	 * Wraps the processor in a StreamingOutput. The runtime calls its write method with the
	 * response stream after this method returns.
	 */
	private static <F extends DomainEntity, T> Response getJsonResponse(final IJsonEntityProcessor<F, T> entityProcessor) {
		return Response.ok(new StreamingEntityOutput<>(entityProcessor)).build();
	}

	/**
	 * Pairs a batched data source with a mapper. processEntitiesBatched pushes the rows to the
	 * given callback in one or more batches, and mapFromEntity turns each row into the object that
	 * is written as JSON.
	 */
	private interface IJsonEntityProcessor<F extends DomainEntity, T> {

		void processEntitiesBatched(final AbstractDao.IBatchProcessor<F> processor);

		T mapFromEntity(final F entity);
	}

	/**
	 * Writes one JSON array of mapped entities to the response stream, one batch at a time,
	 * without holding the full result.
	 */
	private static final class StreamingEntityOutput<F extends DomainEntity, T> implements StreamingOutput {

		private final IJsonEntityProcessor<F, T> entityProcessor;

		private StreamingEntityOutput(final IJsonEntityProcessor<F, T> entityProcessor) {
			this.entityProcessor = entityProcessor;
		}

		@Override
		public void write(final OutputStream output) throws IOException {
			// The ObjectMapper acts as the generator's codec. Without a codec, writeObject cannot
			// serialize the API model objects.
			final JsonFactory jsonFactory = new JsonFactory(new ObjectMapper());
			// Closing the generator at the end of the try block also closes the response stream,
			// since Jackson closes the target by default.
			try (final JsonGenerator jsonGenerator = jsonFactory.createGenerator(output, JsonEncoding.UTF8)) {
				// The array is opened before any batch arrives, so a source with no rows still
				// produces an empty array.
				jsonGenerator.writeStartArray();
				entityProcessor.processEntitiesBatched(result -> {
					for (final F entity : result) {
						try {
							// The batch callback cannot throw the checked IOException, so it is
							// wrapped. If earlier batches were already flushed, the client has
							// received the status and part of the array by then.
							jsonGenerator.writeObject(entityProcessor.mapFromEntity(entity));
						} catch (final IOException ex) {
							throw new WebApplicationException(ex);
						}
					}

					// The generator, and through it the underlying stream, is flushed once per batch,
					// not once per entity. This sends data to the client while later batches are
					// still being read.
					try {
						jsonGenerator.flush();
					} catch (final IOException e) {
						throw new WebApplicationException(e);
					}
				});
				// Reached only if every batch was written without an exception. After a failure
				// the array is left unclosed in the output.
				jsonGenerator.writeEndArray();
			}
		}
	}
}
