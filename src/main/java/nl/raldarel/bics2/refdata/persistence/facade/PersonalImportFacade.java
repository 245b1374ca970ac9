/*
 * Imports hulls or addresses from CSV streams by building a dedicated importer on each call and
 * handing it the stream, the skip flag and the shared transaction. The importers get their handler
 * and query facades built on that same transaction, so lookups and writes during an import share
 * one data context.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import java.io.IOException;
import java.io.InputStream;

import nl.raldarel.bics2.common.access.reference.CsvImportException;
import nl.raldarel.bics2.common.access.reference.CsvImportResult;
import nl.raldarel.bics2.refdata.csvimport.CsvAddressImporter;
import nl.raldarel.bics2.refdata.csvimport.CsvHullImporter;
import nl.raldarel.bics2.refdata.persistence.access.IPersonalImportFacade;
import nl.raldarel.bics2.refdata.persistence.handler.PersonalDataHandler;
import nl.technolution.hibernate.IDataTx;

public final class PersonalImportFacade implements IPersonalImportFacade {

	private final IDataTx dataTx;

	public PersonalImportFacade(IDataTx dataTx) {
		this.dataTx = dataTx;
	}

	/**
	 * Hull import also needs the personal query facade, in addition to the reference one; no
	 * importer state survives between calls.
	 */
	public CsvImportResult importHulls(boolean skipExistingRecords, InputStream inputStream)
			throws IOException, CsvImportException {
		CsvHullImporter importer = new CsvHullImporter(new PersonalDataHandler(dataTx),
				new ReferenceQueryFacade(dataTx), new PersonalQueryFacade(dataTx));

		return importer.importCsv(inputStream, skipExistingRecords, dataTx);
	}

	/**
	 * Address import only needs reference lookups, so no personal query facade is passed.
	 */
	public CsvImportResult importAddresses(boolean skipExistingRecords, InputStream inputStream)
			throws IOException, CsvImportException {
		CsvAddressImporter importer = new CsvAddressImporter(new PersonalDataHandler(dataTx),
				new ReferenceQueryFacade(dataTx));
		return importer.importCsv(inputStream, skipExistingRecords, dataTx);
	}
}
