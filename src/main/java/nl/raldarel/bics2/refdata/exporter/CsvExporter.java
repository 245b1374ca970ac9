package nl.raldarel.bics2.refdata.exporter;

import com.google.common.base.Joiner;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.entity.personal.PersonalEntity;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.common.persistence.Bics2Hibernate;
import nl.raldarel.bics2.common.persistence.IRawEnumType;
import nl.raldarel.bics2.common.type.annotation.csv.CsvIgnore;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

/**
 * Exports reference type data into a CSV file. The export excludes static
 * fields and fields annotated with CsvIgnore.
 */
public final class CsvExporter {

	private static final char SEMICOLON_SEPARATOR = ';';

	private final CSVPrinter csvWriter;

	/**
	 * Creates a CSV exporter for the given stream. The output is written in UTF-8.
	 * @param out the output stream
	 */
	public CsvExporter(final OutputStream out) {
		// Only the delimiter is set; every other setting keeps the Commons CSV default.
		final CSVFormat format = CSVFormat.Builder.create()
				.setDelimiter(SEMICOLON_SEPARATOR)
				.build();

		try {
			// The writer is buffered, so nothing is guaranteed to reach out until flush is called.
			csvWriter = new CSVPrinter(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)), format);
		} catch (final IOException e) {
			// The IOException declared by the CSVPrinter constructor is rethrown unchecked, so
			// this constructor declares none.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Exports the entity instances from the given list to CSV.
	 *
	 * @param entities a collection of instances of the same type; nothing is written if empty
	 * @param printHeader if <code>true</code>, then a header will be added
	 * @throws IOException if any exception occurred
	 */
	public void export(final Collection<? extends DomainEntity> entities, final boolean printHeader) throws IOException {
		if (entities.isEmpty()) {
			return; // nothing to export
		}

		// Columns are taken from the first entity's runtime class only. The other entities must be
		// that class or a subclass of it, or field.get fails with IllegalArgumentException.
		final Class<?> clazz = entities.iterator().next().getClass();
		final List<Field> fields = getFields(clazz);

		if (printHeader) {
			writeHeader(fields);
		}

		writeEntities(entities, fields);
	}

	private void writeHeader(final List<Field> fields) throws IOException {
		for (final Field field : fields) {
			// Headers are the mapped column names, written in the same field order as the values.
			csvWriter.print(Bics2Hibernate.toColumnName(field.getName()));
		}

		csvWriter.println();
	}

	private void writeEntities(final Collection<? extends DomainEntity> entities, final List<Field> fields) throws IOException {
		// next write the field values
		for (final DomainEntity entity : entities) {
			for (final Field field : fields) {
				try {
					final Object value = field.get(entity);
					csvWriter.print(format(value));
				} catch (final IllegalAccessException e) {
					// All fields were made accessible in getFields.
					throw new IllegalStateException(e);
				}
			}

			csvWriter.println();
		}
	}

	/**
	 * Null becomes an empty cell. The branches are checked in order, so a value of several
	 * matching types uses the first one. Collection elements are joined by their toString, e.g.
	 * [a, b] gives "a,b"; other values are trimmed.
	 */
	private static String format(final Object value) {
		if (value == null) {
			return "";
		} else if (value instanceof IRawEnumType) {
			return ((IRawEnumType) value).getRawValue(); // write the database raw value
		} else if (value instanceof PersonalEntity) { // note: PersonalEntity instances must be exported by external key
			return ((PersonalEntity) value).getExternalKey();
		} else if (value instanceof ReferenceEntity) { // note: ReferenceEntity instances must be exported by domain key
			return ((ReferenceEntity) value).getDomainKey();
		} else if (value instanceof Collection) { // note: join multiple text elements with a comma
			return Joiner.on(',').join((Collection<?>) value);
		} else {
			return value.toString().trim();
		}
	}

	private static List<Field> getFields(final Class<?> clazz) {
		final List<Field> result = new ArrayList<>();

		// Walks from the concrete class up to, but not including, Object, so the subclass's own
		// fields come before inherited ones. The order within one class follows getDeclaredFields,
		// which is unspecified.
		for (Class<?> it = clazz; it != null && it != Object.class; it = it.getSuperclass()) {
			final Field[] fields = it.getDeclaredFields();
			// Needed so that field.get can read private fields in writeEntities.
			AccessibleObject.setAccessible(fields, true);

			for (final Field field : fields) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(CsvIgnore.class)) {
					result.add(field);
				}
			}
		}

		return result;
	}

	/**
	 * Flushes the CSV exporter and thus writes the output.
	 * @throws IOException if any exception occurred
	 */
	public void flush() throws IOException {
		// Must be called after the last export, because output is buffered until then.
		csvWriter.flush();
	}
}
