package nl.raldarel.bics2.refdata;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import nl.raldarel.bics2.common.env.EnvConfig;
import nl.raldarel.bics2.refdata.main.RefDataMain;

/**
 * Starts the component the way RefDataMain does, on an empty bics2 database.
 */
public final class RdsTestSupport {

    private RdsTestSupport() {
    }

    /**
     * Drops the bics2 database, then starts the component with the config folder, a free REST
     * port and NLRDMS on or off.
     */
    public static RefDataMain start(Path configDir, boolean nlrdms) throws SQLException, IOException {
        try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/", "root", "");
                Statement statement = connection.createStatement()) {
            statement.execute("DROP DATABASE IF EXISTS bics2");
        }
        System.setProperty("bics2.config.dir", configDir.toString());
        System.setProperty("bics2.rest.port", String.valueOf(freePort()));
        System.setProperty(EnvConfig.USE_NLRDMS, String.valueOf(nlrdms));
        return RefDataMain.start();
    }

    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Writes key=value lines to a properties file of the config folder.
     */
    public static void writeConfig(Path configDir, String fileName, String... lines) throws IOException {
        Files.createDirectories(configDir);
        Files.write(configDir.resolve(fileName), java.util.List.of(lines));
    }

    /**
     * @return the response of a GET on the component's REST port
     */
    public static HttpResponse<String> get(String path) throws IOException, InterruptedException {
        URI uri = URI.create("http://127.0.0.1:" + System.getProperty("bics2.rest.port") + path);
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
    }
}
