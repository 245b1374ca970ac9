/*
 * JAX-WS client for the reference web service port. The constructor sets the endpoint URL,
 * basic-auth credentials, connect and read timeouts and a gzip Accept-Encoding header on the
 * request context. The three query methods pass Holder out-parameters, convert Joda DateTime
 * values to XMLGregorianCalendar, and return the filled holder value. Service faults and
 * WebServiceException are rethrown as ReferenceDownloadException, with the fault message taken
 * from its fault info when present.
 */
package nl.raldarel.bics2.refdata.importer;

import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;

import nl.enavigation.reftool.refws.ExceptionType;
import nl.enavigation.reftool.refws.MutatedTableReturnType;
import nl.enavigation.reftool.refws.RefWeb;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.enavigation.reftool.refws.ReftypeType;
import nl.enavigation.reftool.refws.V1_002fNLRefWebService;
import nl.raldarel.bics2.common.util.xml.XmlHelper;
import nl.raldarel.bics2.refdata.config.GlobalReferenceConfig;
import nl.technolution.core.Log;

import org.joda.time.DateTime;
import org.slf4j.Logger;

/**
 * Implements communication to the webservice. Faults of the webservice and
 * other exceptions like a WebServiceException are wrapped in a
 * ReferenceDownloadException.
 */
public final class RefDataWebServiceClient {

	private static final Logger LOG = Log.getLogger();

	/**
	 * One port instance, configured once, serves every call on this client.
	 */
	private final RefWeb servicePort;

	/**
	 * Creates a new service client instance.
	 * @param config the configuration
	 */
	public RefDataWebServiceClient(final GlobalReferenceConfig config) {
		final V1_002fNLRefWebService service = new V1_002fNLRefWebService();
		servicePort = service.getRefWebPort();

		final BindingProvider prov = (BindingProvider) servicePort;
		// Overrides the address from the service description with the configured URL.
		prov.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, config.getReferenceDataUrl());
		prov.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, config.getUsername());
		prov.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, config.getPassword());
		// The JAX-WS reference implementation reads these timeouts as int milliseconds, so the
		// long millis are cast, e.g. a 30-second duration becomes 30000.
		prov.getRequestContext().put("com.sun.xml.ws.connect.timeout", (int) config.getConnectTimeout().getMillis());
		prov.getRequestContext().put("com.sun.xml.ws.request.timeout", (int) config.getReadTimeout().getMillis());
		// Requests gzip-compressed responses; the header map is immutable and is sent with every
		// call.
		prov.getRequestContext().put(
				MessageContext.HTTP_REQUEST_HEADERS,
				Map.of("Accept-Encoding", List.of("gzip"))
		);
	}

	public List<RefdataReturnType> getMasterDump(final ReftypeType refType) throws ReferenceDownloadException {
		// The service fills these holders in place: a record count and the data list.
		final Holder<Long> recCount = new Holder<>();
		final Holder<List<RefdataReturnType>> dataHolder = new Holder<>();

		try {
			// Both date arguments are null here.
			servicePort.getDataXML(refType, null, null, recCount, dataHolder); // retrieve full dump
		} catch (nl.enavigation.reftool.refws.Exception e) {
			throw new ReferenceDownloadException(getMessage(e), e);
		} catch (final WebServiceException e) {
			throw new ReferenceDownloadException(e);
		}

		// Logs the count reported by the service rather than the list size.
		LOG.debug("Number of records returned: {}", recCount.value);
		return dataHolder.value;
	}

	public List<RefdataReturnType> getMutations(final ReftypeType refType, final DateTime startDate, final DateTime endDate)
			throws ReferenceDownloadException {

		final Holder<Long> recCount = new Holder<>();
		final Holder<List<RefdataReturnType>> dataHolder = new Holder<>();

		try {
			// Convert joda time dates to XMLGregorianCalendar
			final XMLGregorianCalendar start = XmlHelper.toXmlCalendar(startDate);
			final XMLGregorianCalendar end = XmlHelper.toXmlCalendar(endDate);

			// Record counts and data come back through the holders, not as a return value.
			servicePort.getMutations(refType, start, end, recCount, dataHolder);
		} catch (final nl.enavigation.reftool.refws.Exception e) {
			throw new ReferenceDownloadException(getMessage(e), e);
		} catch (final WebServiceException e) {
			throw new ReferenceDownloadException(e);
		}

		// Here the logged count is the size of the returned list.
		LOG.debug("Number of records returned: {}", dataHolder.value.size());
		return dataHolder.value;
	}

	public List<MutatedTableReturnType> getMutatedTables(final DateTime from, final DateTime to)
			throws ReferenceDownloadException {

		final Holder<Long> recCount = new Holder<>();
		final Holder<List<MutatedTableReturnType>> mutatedTables = new Holder<>();

		// Convert joda time dates to XMLGregorianCalendar
		final XMLGregorianCalendar fromDate = XmlHelper.toXmlCalendar(from);
		// These conversions run outside the try, so their failures are not turned into
		// ReferenceDownloadException.
		final XMLGregorianCalendar toDate = XmlHelper.toXmlCalendar(to);

		try {
			servicePort.getMutatedTables(fromDate, toDate, recCount, mutatedTables);
		} catch (final nl.enavigation.reftool.refws.Exception e) {
			throw new ReferenceDownloadException(getMessage(e), e);
		} catch (final WebServiceException e) {
			throw new ReferenceDownloadException(e);
		}

		// The value is returned as delivered; RefDataConverter.convertMutatedTables accepts null
		// and returns an empty list for it.
		return mutatedTables.value;
	}

	/**
	 * Prefers the service's fault info message and falls back to the exception's own message when
	 * no fault info is attached.
	 */
	private static String getMessage(final nl.enavigation.reftool.refws.Exception e) {
		final ExceptionType faultInfo = e.getFaultInfo();

		if (faultInfo == null) {
			return e.getMessage();
		} else {
			return faultInfo.getMessage();
		}
	}

}
