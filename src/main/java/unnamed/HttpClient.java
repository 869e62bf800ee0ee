package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;

/**
 * The app's HTTP client, built from a ClientConfigBuilder whose settings it keeps. Requests run on
 * HttpURLConnection, which speaks HTTP/1.1.
 */
public final class HttpClient {
    public static final List DEFAULT_CONNECTION_SPECS = List.of("TLS", "CLEARTEXT");
    public static final List DEFAULT_PROTOCOLS = List.of("http/1.1");

    public final Proxy proxy;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean followRedirects;

    public HttpClient(ClientConfigBuilder builder) {
        this.proxy = builder.proxy;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.followRedirects = builder.followRedirects;
    }

    /**
     * Sends a GET for url and returns the connection once the status and headers are in; the caller
     * reads the body and disconnects. A connect or read timeout throws SocketTimeoutException.
     */
    public HttpURLConnection get(String url) throws IOException {
        URL target = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) (proxy == null ? target.openConnection() : target.openConnection(proxy));
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setInstanceFollowRedirects(followRedirects);
        try {
            connection.getResponseCode();
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        return connection;
    }
}
