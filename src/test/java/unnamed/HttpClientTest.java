package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            // The exact body length goes into the header, so the response has a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/slow", exchange -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ignored) {
            }
            // Length -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void defaultClientFetchesPage() throws Exception {
        ClientConfigBuilder builder = new ClientConfigBuilder();
        // The builder defaults are checked first, so a changed default fails here before any
        // network call is made.
        assertEquals(10000, builder.connectTimeout);
        assertEquals(10000, builder.readTimeout);
        assertEquals(10000, builder.writeTimeout);
        assertEquals(60000, builder.callTimeout);
        assertTrue(builder.followRedirects && builder.retryOnConnectionFailure);
        HttpURLConnection connection = new HttpClient(builder).get(base + "/page");
        assertEquals(200, connection.getResponseCode());
        assertEquals("hello", new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        connection.disconnect();
    }

    @Test(expected = SocketTimeoutException.class)
    public void readTimeoutFailsSlowServer() throws Exception {
        ClientConfigBuilder builder = new ClientConfigBuilder();
        // A 100 ms read timeout is well under the 500 ms the handler sleeps, so get must throw
        // SocketTimeoutException.
        builder.readTimeout = 100;
        new HttpClient(builder).get(base + "/slow");
    }
}
