/*
 * Seeds reference data from bundled files. For each reference type it maps the type to its XML
 * type, finds the matching gzip XML file in the import folder, unmarshals it with JAXB, converts
 * it to entities and persists them with the INITIAL tag. The persisted target time is the date
 * taken from the file name. A missing file, an unreadable or unparsable file, or a missing date
 * skips that type and makes the overall result false, while the other types are still imported.
 * Read and parse errors are logged, not thrown.
 */
package nl.raldarel.bics2.refdata.task;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import nl.enavigation.reftool.refws.GetDataXMLResponse;
import nl.raldarel.bics2.common.entity.refdata.EReferenceType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.entity.RefDataUpdateStatus;
import nl.raldarel.bics2.refdata.importer.RefDataConverter;
import nl.raldarel.bics2.refdata.importer.xml.ERefTypeXmlMapper;
import nl.raldarel.bics2.refdata.persistence.access.IReferenceUpdateFacade;
import nl.technolution.core.Log;

import org.joda.time.DateTime;
import org.slf4j.Logger;

public final class InitialUpdater {

    private final static Logger LOG = Log.getLogger();

    private final IReferenceUpdateFacade updateFacade;
    private final InitialUpdateFolder initialUpdateFolder;

    public InitialUpdater(IReferenceUpdateFacade updateFacade, File importDirectory) {
        this.updateFacade = updateFacade;
        this.initialUpdateFolder = new InitialUpdateFolder(importDirectory);
    }

    public boolean applyInitialUpdate() {
        LOG.info("Importing bundled XML files for an initial update");
        // This stays true only if every type succeeds. One failing type turns it false for good,
        // but types persisted earlier stay persisted.
        boolean successfulUpdate = true;
        for (EReferenceType referenceType : EReferenceType.values()) {
            ERefTypeXmlMapper xmlMapper = ERefTypeXmlMapper.fromType(referenceType);
            List<ReferenceEntity> entities = getReferenceEntities(xmlMapper);
            // The date lookup lists the folder separately from the file lookup inside
            // getReferenceEntities.
            DateTime updatedDate = initialUpdateFolder.getDate(xmlMapper.getXmlRefType());

            // Both values are needed because the file date becomes the target update time passed
            // to persistMutations.
            if (entities == null || updatedDate == null) {
                successfulUpdate = false;
            } else {
                updateFacade.persistMutations(referenceType, updatedDate, entities, RefDataUpdateStatus.EPendingStatus.INITIAL);
                LOG.info("Imported reference data with {} elements of type {}", entities.size(), referenceType.name());
            }
        }
        return successfulUpdate;
    }

    private List<ReferenceEntity> getReferenceEntities(ERefTypeXmlMapper xmlMapper) {
        final File xmlFile = initialUpdateFolder.getFile(xmlMapper.getXmlRefType());
        if (xmlFile == null) {
            // A missing file is only a warning here; the null returned below is what makes
            // applyInitialUpdate report failure.
            LOG.warn("Unable to find reference XML file for initial import of type {}", xmlMapper.getReferenceType().getName());
        } else {
            // The try-with-resources closes the file stream and the gzip stream, also when the
            // gzip header cannot be read or unmarshalling fails.
            try (BufferedInputStream fileStream = new BufferedInputStream(new FileInputStream(xmlFile));
                    GZIPInputStream inputStream = new GZIPInputStream(fileStream)) {
                GetDataXMLResponse dataXMLResponse = unmarshall(inputStream, xmlMapper.getReferenceType().getName());
                // Null here means unmarshall already logged a parse failure, so the method falls
                // through to return null.
                if (dataXMLResponse != null) {
                    return RefDataConverter.convertRefData(
                        xmlMapper,
                        dataXMLResponse.getRefdataReturn());
                }
            } catch (IOException e) {
                LOG.warn("Unable to read reference XML file for initial import of type {}: {}", xmlMapper.getReferenceType().getName(), e);
            }
        }
        return null;
    }

    /**
     * A new JAXB context is created on every call. The stream is read through a StAX reader so
     * that the factory settings below govern the parsing.
     */
    private static GetDataXMLResponse unmarshall(InputStream inputStream, String referenceType) {
        try {
            Unmarshaller unmarshaller = JAXBContext.newInstance(GetDataXMLResponse.class).createUnmarshaller();
            // Parse without DTDs or external entities
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            // The reader is created only after both properties are set, so it is built with those
            // settings.
            XMLStreamReader streamReader = inputFactory.createXMLStreamReader(inputStream);
            return (GetDataXMLResponse)unmarshaller.unmarshal(streamReader);
        } catch (JAXBException | XMLStreamException e) {
            // A parse failure is turned into null, which getReferenceEntities passes on as its own
            // null.
            LOG.warn("Unable to parse reference XML file for initial import of type {}: {}", referenceType, e);
            return null;
        }
    }
}
