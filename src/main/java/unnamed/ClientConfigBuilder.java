/*
 * Holds the mutable settings for an HTTP client and fills each one with a default in the
 * constructor. The defaults cover a pool config, empty interceptor lists, shared authenticators,
 * the platform socket factory, the client's default protocols and connection specs, the default
 * resolver and fixed timeouts. The fields are public, so callers adjust them and then pass the
 * builder to the HttpClient constructor; ProviderFactory passes a fresh builder with no changes.
 */
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class ClientConfigBuilder {
    public RequestDispatcher dispatcher;
    public Proxy proxy;
    public SharedHelpers certificateChainCleaner;
    public ProxySelector proxySelector;
    public CookieStore cookieJar;
    public ResponseCache cache;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public DefaultResolver dns;
    public SharedDefaults proxyAuthenticator;
    public SharedDefaults authenticatorOverride;
    public SharedDefaults authenticator;
    public PoolConfig connectionPool;
    public boolean followSslRedirects;
    public boolean followRedirects;
    public boolean retryOnConnectionFailure;
    public int callTimeout;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public List protocols;
    public List connectionSpecs;
    /**
     * These lists are final, so callers add interceptors to them but cannot replace them, and as
     * array lists they keep the order in which items were added.
     */
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public PinningPolicy eventListener;
    public boolean cacheEnabled;
    public SharedDefaults backgroundAuthenticator;
    public long minWebSocketMessageToCompress;
    public RouteTable routeDatabase;

    public ClientConfigBuilder() {
        this.connectionPool = new PoolConfig(6);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        TimeZone timeZone = HttpUtil.UTC;
        this.eventListener = PinningPolicy.DEFAULT;
        this.followRedirects = true;
        this.followSslRedirects = true;
        SharedDefaults defaultAuthenticator = SharedDefaults.AUTHENTICATOR;
        this.authenticator = defaultAuthenticator;
        this.retryOnConnectionFailure = true;
        this.cacheEnabled = true;
        this.proxyAuthenticator = SharedDefaults.PROXY_AUTHENTICATOR;
        this.backgroundAuthenticator = SharedDefaults.BACKGROUND_AUTHENTICATOR;
        // The override starts as the very same shared authenticator instance that the main
        // authenticator field holds.
        this.authenticatorOverride = defaultAuthenticator;
        SocketFactory socketFactory = SocketFactory.getDefault();
        // getClass acts as a null check here, so if the platform returned no default factory,
        // construction fails with NullPointerException.
        socketFactory.getClass();
        this.socketFactory = socketFactory;
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.dns = DefaultResolver.INSTANCE;
        // Connect, read and write each get 10000, and the whole call gets 60000, six times as
        // much.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.callTimeout = 60000;
        this.minWebSocketMessageToCompress = 1024;
        this.routeDatabase = new RouteTable();
    }
}
