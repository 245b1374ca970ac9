/*
 * Turns reference web service responses into domain values. Mutated-table records become a list of
 * EReferenceType through ERefTypeXmlMapper. Refdata records become ReferenceEntity instances
 * through the converter that the mapper supplies, and each one is flagged as pending.
 * convertRefData is the entry point and delegates to convertXmlData.
 */
package nl.raldarel.bics2.refdata.importer;

import java.util.ArrayList;
import java.util.List;

import nl.enavigation.reftool.refws.MutatedTableReturnType;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.enavigation.reftool.refws.ReftypeType;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.importer.xml.ERefTypeXmlMapper;
import nl.raldarel.bics2.refdata.importer.xml.IConverter;

/**
 * Converts reference web service data into entities.
 */
public final class RefDataConverter {

	private RefDataConverter() {
		// no instances allowed
	}

	/**
	 * Convert information about mutated tables into EReferenceType list.
	 *
	 * @param tables the mutated tables, may be null
	 * @return entities
	 */
	public static List<EReferenceType> convertMutatedTables(final List<MutatedTableReturnType> tables) {
		// A new mutable list is returned in every case, and it is empty for null or empty input.
		final List<EReferenceType> entities = new ArrayList<>();
		if (tables == null || tables.isEmpty()) {
			return entities;
		}

		for (final MutatedTableReturnType mutatedTable : tables) {
			// A table whose XML ref type yields no mapper is skipped, so the result can be shorter
			// than the input.
			final ERefTypeXmlMapper xmlRefType = ERefTypeXmlMapper.fromXmlRefType(mutatedTable.getRefType());
			if (xmlRefType != null) {
				entities.add(EReferenceType.fromClass(xmlRefType.getReferenceType()));
			}
		}
		return entities;
	}

	/**
	 * Appends to the caller's list rather than returning one; records whose reftype differs from
	 * refType are skipped and null conversions are dropped.
	 */
	public static <T extends ReferenceEntity> void convertXmlData(
			final ReftypeType refType, final List<RefdataReturnType> results, 
			final List<T> mutations, final IConverter<T> converter) {
		for (final RefdataReturnType refdata : results) {
			// check referencetype
			if (refType.equals(refdata.getReftype().getValue())) {
				final T mutation = converter.convert(refdata);
				if (mutation != null) {
					// mark the entity as pending
					mutation.setPending(true);
					// Every added entity has already been flagged pending, so callers receive only
					// pending mutations.
					mutations.add(mutation);
				}
			}
		}
	}

	public static List<ReferenceEntity> convertRefData(
			final ERefTypeXmlMapper xmlMapper, final List<RefdataReturnType> refdataList) {
		final List<ReferenceEntity> mutations = new ArrayList<>();
		// The cast is unchecked; the mapper's converter must produce ReferenceEntity subclasses,
		// or a mismatch only surfaces later when elements are used.
		@SuppressWarnings("unchecked")
		final IConverter<ReferenceEntity> convertor = (IConverter<ReferenceEntity>) xmlMapper.getConvertor();
		// Filtering uses the mapper's own XML ref type, so only records of the requested type
		// survive.
		convertXmlData(xmlMapper.getXmlRefType(), refdataList, mutations, convertor);
		return mutations;
	}
}
