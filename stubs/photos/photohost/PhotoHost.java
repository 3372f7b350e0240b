// Stand-in for the photo hosts that serve the app's downloadable background frames, which
// can't be reached here: a small HTTP server on loopback that serves the files of a folder
// by request path and answers 404 for a path it does not hold. While one runs, every https
// URL opened in this JVM is sent to it, host dropped, path and query kept.
package photohost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoHost implements AutoCloseable {
    private static final String PORT = "photohost.port";
    private static final String ROUTED = "photohost.routed";

    /** Paths asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public PhotoHost(File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            File file = new File(folder, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
        routeHttps();
    }

    // The factory can be set once per JVM, and test classes may be loaded more than once.
    private static void routeHttps() {
        if (System.getProperty(ROUTED) != null) {
            return;
        }
        System.setProperty(ROUTED, "true");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String host = InetAddress.getLoopbackAddress().getHostAddress();
                return new URL("http", host, Integer.parseInt(System.getProperty(PORT)), url.getFile()).openConnection();
            }
        });
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
