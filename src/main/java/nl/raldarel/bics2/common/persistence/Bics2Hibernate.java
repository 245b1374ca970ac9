package nl.raldarel.bics2.common.persistence;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Locale;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import nl.raldarel.bics2.common.entity.personal.EFuelType;
import nl.raldarel.bics2.common.entity.personal.EHullCode;
import nl.raldarel.bics2.common.entity.personal.EHullTransportSelection;
import nl.raldarel.bics2.common.entity.personal.ETransportMode;

import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.naming.PhysicalNamingStrategyStandardImpl;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * The mapping rules of the BICS2 database: table and column names are the snake_case form of the
 * entity and field names, so that HQL, native SQL and the CSV header agree.
 */
public final class Bics2Hibernate {

    /** The database (catalog) of all BICS2 tables. */
    public static final String DATABASE = "bics2";

    /** The converters to register with the entity classes. */
    public static final Class<?>[] CONVERTERS = {DateTimeConverter.class, LocalDateConverter.class, HullCodeConverter.class,
        TransportModeConverter.class, FuelTypeConverter.class, TransportSelectionConverter.class};

    private Bics2Hibernate() {
    }

    /**
     * @return the table name of an entity, e.g. LocationReportingPointLink gives location_reporting_point_link
     */
    public static String toTableName(String entityName) {
        return toSnakeCase(entityName);
    }

    /**
     * @return the column name of a field, e.g. primaryKey gives primary_key
     */
    public static String toColumnName(String fieldName) {
        return toSnakeCase(fieldName);
    }

    private static String toSnakeCase(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toLowerCase(Locale.ROOT);
    }

    /**
     * Applies toTableName and toColumnName to the logical names.
     */
    public static final class NamingStrategy extends PhysicalNamingStrategyStandardImpl {

        @Override
        public Identifier toPhysicalTableName(Identifier name, JdbcEnvironment context) {
            return Identifier.toIdentifier(toTableName(name.getText()), name.isQuoted());
        }

        @Override
        public Identifier toPhysicalColumnName(Identifier name, JdbcEnvironment context) {
            return Identifier.toIdentifier(toColumnName(name.getText()), name.isQuoted());
        }
    }

    /** Stores Joda date-times as timestamps. */
    @Converter(autoApply = true)
    public static final class DateTimeConverter implements AttributeConverter<DateTime, Timestamp> {

        @Override
        public Timestamp convertToDatabaseColumn(DateTime value) {
            return value == null ? null : new Timestamp(value.getMillis());
        }

        @Override
        public DateTime convertToEntityAttribute(Timestamp value) {
            return value == null ? null : new DateTime(value.getTime());
        }
    }

    /** Stores Joda dates as SQL dates. */
    @Converter(autoApply = true)
    public static final class LocalDateConverter implements AttributeConverter<LocalDate, Date> {

        @Override
        public Date convertToDatabaseColumn(LocalDate value) {
            return value == null ? null : Date.valueOf(value.toString());
        }

        @Override
        public LocalDate convertToEntityAttribute(Date value) {
            return value == null ? null : LocalDate.parse(value.toString());
        }
    }

    /**
     * Stores an enum as its raw value; an unknown raw value reads as null.
     */
    abstract static class RawEnumConverter<E extends Enum<E> & IRawEnumType> implements AttributeConverter<E, String> {

        private final Class<E> type;

        RawEnumConverter(Class<E> type) {
            this.type = type;
        }

        @Override
        public String convertToDatabaseColumn(E value) {
            return value == null ? null : value.getRawValue();
        }

        @Override
        public E convertToEntityAttribute(String rawValue) {
            return IRawEnumType.fromRawValue(type, rawValue);
        }
    }

    /** Raw value converter of EHullCode. */
    @Converter(autoApply = true)
    public static final class HullCodeConverter extends RawEnumConverter<EHullCode> {
        public HullCodeConverter() {
            super(EHullCode.class);
        }
    }

    /** Raw value converter of ETransportMode. */
    @Converter(autoApply = true)
    public static final class TransportModeConverter extends RawEnumConverter<ETransportMode> {
        public TransportModeConverter() {
            super(ETransportMode.class);
        }
    }

    /** Raw value converter of EFuelType. */
    @Converter(autoApply = true)
    public static final class FuelTypeConverter extends RawEnumConverter<EFuelType> {
        public FuelTypeConverter() {
            super(EFuelType.class);
        }
    }

    /** Raw value converter of EHullTransportSelection. */
    @Converter(autoApply = true)
    public static final class TransportSelectionConverter extends RawEnumConverter<EHullTransportSelection> {
        public TransportSelectionConverter() {
            super(EHullTransportSelection.class);
        }
    }
}
