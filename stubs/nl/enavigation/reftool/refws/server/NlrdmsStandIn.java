// Stand-in: a small stand-in for the NLRDMS server, written for this project; it answers from reference data files.
package nl.enavigation.reftool.refws.server;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

import nl.enavigation.reftool.refws.ExceptionType;
import nl.enavigation.reftool.refws.GetDataXMLResponse;
import nl.enavigation.reftool.refws.MutatedTableReturnType;
import nl.enavigation.reftool.refws.RefWeb;
import nl.enavigation.reftool.refws.RefdataReturnType;
import nl.enavigation.reftool.refws.ReftypeType;
import nl.raldarel.bics2.common.entity.refdata.ReferenceEntity;
import nl.raldarel.bics2.refdata.importer.xml.ERefTypeXmlMapper;
import nl.raldarel.bics2.refdata.importer.xml.IConverter;

/**
 * Stand-in for the NLRDMS server: publishes {@link RefWeb} on 127.0.0.1 and answers from the
 * files {@code yyyyMMddHHmmss_<reftype value>.xml.gz} (gzipped {@link GetDataXMLResponse}) in a
 * data folder, read again on every call.
 */
public final class NlrdmsStandIn {

    private NlrdmsStandIn() {
    }

    /**
     * Publishes the service at {@code http://127.0.0.1:<port>/refws}.
     *
     * @param port the TCP port
     * @param dataFolder the folder with the reference data files
     * @return the published endpoint; stop() ends it
     */
    public static Endpoint start(int port, File dataFolder) {
        return Endpoint.publish("http://127.0.0.1:" + port + "/refws", new RefWebImpl(dataFolder));
    }

    /**
     * Starts the service and keeps running.
     *
     * @param args the port and the data folder
     * @throws InterruptedException when interrupted
     */
    public static void main(String[] args) throws InterruptedException {
        if (args.length != 2) {
            System.err.println("Usage: NlrdmsStandIn <port> <data folder>");
            System.exit(2);
        }
        File folder = new File(args[1]);
        start(Integer.parseInt(args[0]), folder);
        System.out.println("NLRDMS stand-in serving " + folder.getAbsolutePath() + " at http://127.0.0.1:" + args[0]
                + "/refws");
        Thread.currentThread().join();
    }

    /**
     * The service implementation.
     */
    @WebService(endpointInterface = "nl.enavigation.reftool.refws.RefWeb", targetNamespace = RefWeb.NS,
            serviceName = "V1_002fNLRefWebService", portName = "RefWebPort")
    public static final class RefWebImpl implements RefWeb {

        private static final JAXBContext CONTEXT = newContext();

        private final File dataFolder;

        RefWebImpl(File dataFolder) {
            this.dataFolder = dataFolder;
        }

        @Override
        public void getDataXML(ReftypeType reftype, XMLGregorianCalendar from, XMLGregorianCalendar to,
                Holder<Long> recCount, Holder<List<RefdataReturnType>> refdataReturn)
                throws nl.enavigation.reftool.refws.Exception {
            if (reftype == null) {
                throw fault("reftype is missing");
            }
            if (from != null && to != null && millis(from) > millis(to)) {
                throw fault("from " + from + " lies after to " + to);
            }
            // The newest version of each record, by the domain key of the component's entity: the
            // later lastupdate wins, on a tie the later file. An erased newest version is left out.
            Map<String, Version> newest = new LinkedHashMap<>();
            for (Version version : read(reftype)) {
                newest.merge(version.entity().getDomainKey(), version,
                        (old, next) -> next.updateMillis() >= old.updateMillis() ? next : old);
            }
            List<RefdataReturnType> result = new ArrayList<>();
            for (Version version : newest.values()) {
                if (!version.entity().isErased()) {
                    result.add(version.record());
                }
            }
            answer(result, recCount, refdataReturn);
        }

        @Override
        public void getMutations(ReftypeType reftype, XMLGregorianCalendar from, XMLGregorianCalendar to,
                Holder<Long> recCount, Holder<List<RefdataReturnType>> refdataReturn)
                throws nl.enavigation.reftool.refws.Exception {
            if (reftype == null) {
                throw fault("reftype is missing");
            }
            checkBounds(from, to);
            List<RefdataReturnType> result = new ArrayList<>();
            for (Version version : read(reftype)) {
                if (version.inPeriod(from, to)) {
                    result.add(version.record());
                }
            }
            answer(result, recCount, refdataReturn);
        }

        @Override
        public void getMutatedTables(XMLGregorianCalendar from, XMLGregorianCalendar to, Holder<Long> recCount,
                Holder<List<MutatedTableReturnType>> mutatedTableReturn)
                throws nl.enavigation.reftool.refws.Exception {
            checkBounds(from, to);
            List<MutatedTableReturnType> result = new ArrayList<>();
            for (ReftypeType type : ReftypeType.values()) {
                if (read(type).stream().anyMatch(version -> version.inPeriod(from, to))) {
                    MutatedTableReturnType table = new MutatedTableReturnType();
                    table.setRefType(type);
                    result.add(table);
                }
            }
            answer(result, recCount, mutatedTableReturn);
        }

        private static <T> void answer(List<T> result, Holder<Long> recCount, Holder<List<T>> holder) {
            recCount.value = (long) result.size();
            holder.value = result;
        }

        private static void checkBounds(XMLGregorianCalendar from, XMLGregorianCalendar to)
                throws nl.enavigation.reftool.refws.Exception {
            if (from == null || to == null) {
                throw fault("from and to are both required");
            }
            if (millis(from) > millis(to)) {
                throw fault("from " + from + " lies after to " + to);
            }
        }

        private static long millis(XMLGregorianCalendar calendar) {
            return calendar.toGregorianCalendar().getTimeInMillis();
        }

        private static nl.enavigation.reftool.refws.Exception fault(String message) {
            ExceptionType info = new ExceptionType();
            info.setMessage(message);
            return new nl.enavigation.reftool.refws.Exception(message, info);
        }

        /** Reads all files of the type, sorted by name, and concatenates their records. */
        private List<Version> read(ReftypeType type) {
            String pattern = "\\d{14}_" + type.value() + "\\.xml\\.gz";
            File[] files = dataFolder.listFiles((dir, name) -> name.matches(pattern));
            if (files == null) {
                return Collections.emptyList();
            }
            Arrays.sort(files);
            IConverter<? extends ReferenceEntity> converter = ERefTypeXmlMapper.fromXmlRefType(type).getConvertor();
            List<Version> records = new ArrayList<>();
            for (File file : files) {
                for (RefdataReturnType record : unmarshal(file).getRefdataReturn()) {
                    records.add(new Version(record, converter.convert(record)));
                }
            }
            return records;
        }

        private static GetDataXMLResponse unmarshal(File file) {
            try (InputStream fileIn = new BufferedInputStream(new FileInputStream(file)); InputStream in = new GZIPInputStream(fileIn)) {
                XMLInputFactory inputFactory = XMLInputFactory.newInstance();
                inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                XMLStreamReader reader = inputFactory.createXMLStreamReader(in);
                return (GetDataXMLResponse) CONTEXT.createUnmarshaller().unmarshal(reader);
            } catch (IOException | JAXBException | XMLStreamException e) {
                throw new IllegalStateException("Unable to read " + file, e);
            }
        }

        private static JAXBContext newContext() {
            try {
                return JAXBContext.newInstance(GetDataXMLResponse.class);
            } catch (JAXBException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A record with the entity that the component's converter makes of it, for its domain key,
     * erased flag and last update.
     */
    private record Version(RefdataReturnType record, ReferenceEntity entity) {

        long updateMillis() {
            return entity.getLastModified() == null ? Long.MIN_VALUE : entity.getLastModified().getMillis();
        }

        boolean inPeriod(XMLGregorianCalendar from, XMLGregorianCalendar to) {
            return updateMillis() > RefWebImpl.millis(from) && updateMillis() <= RefWebImpl.millis(to);
        }
    }
}
