/*
 * Writes every row of a reference or personal entity type to CSV. The DAO for the type is chosen
 * by `DomainEntityDaoResolver`, and each batch from its `getAllBatched` goes to a single
 * `CsvExporter` that wraps the caller's stream.
 */
package nl.raldarel.bics2.refdata.persistence.facade;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

import nl.raldarel.bics2.common.access.reference.ICsvExportService;
import nl.raldarel.bics2.common.entity.DomainEntity;
import nl.raldarel.bics2.common.persistence.dao.AbstractDao;
import nl.raldarel.bics2.common.persistence.dao.DomainEntityDao;
import nl.raldarel.bics2.refdata.exporter.CsvExporter;
import nl.technolution.hibernate.IDataTx;

/**
 * Implements a facade to export reference or personal entities to CSV format.
 * <p>
 * <b>Note:</b> this class implements a query access interface.
 */
public final class CsvExportFacade implements ICsvExportService {
	private final DomainEntityDaoResolver domainEntityDaoResolver;

	public CsvExportFacade(IDataTx dataTx) {
		this.domainEntityDaoResolver = new DomainEntityDaoResolver(dataTx);
	}

	@Override
	public <T extends DomainEntity> void exportToCsv(Class<T> clazz, OutputStream output) throws IOException {
		DomainEntityDao<T> dao = domainEntityDaoResolver.getDao(clazz);
		final CsvExporter exporter = new CsvExporter(output);
		dao.getAllBatched(new AbstractDao.IBatchProcessor<T>() {
			private boolean firstBatch = true;

			@Override
			public void process(Collection<T> result) {
				try {
					exporter.export(result, firstBatch);
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
				firstBatch = false;
			}
		});
		exporter.flush();
	}
}
