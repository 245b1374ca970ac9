package nl.raldarel.bics2.common.util.xml;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Conversions between Joda date-times and XML calendars.
 */
public final class XmlHelper {

    private XmlHelper() {
        // do not use this constructor
    }

    /**
     * @return the same instant as an XML calendar in UTC, or null for null
     */
    public static XMLGregorianCalendar toXmlCalendar(DateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return newDatatypeFactory().newXMLGregorianCalendar(
                dateTime.toDateTime(DateTimeZone.UTC).toGregorianCalendar());
    }

    /**
     * @return the same instant as a date-time in the default time zone, or null for null. A
     *         calendar without time zone is read in the default time zone.
     */
    public static DateTime fromXmlCalendar(XMLGregorianCalendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new DateTime(calendar.toGregorianCalendar().getTimeInMillis());
    }

    private static DatatypeFactory newDatatypeFactory() {
        // A new factory per call, because the factory is not documented to be thread-safe.
        try {
            return DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML datatype factory available", e);
        }
    }
}
