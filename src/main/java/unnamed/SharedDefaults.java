package unnamed;

/**
 * Shared default instances: the authenticators a new client starts with, which answer no challenge.
 */
public final class SharedDefaults {
    public static final SharedDefaults AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults PROXY_AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults BACKGROUND_AUTHENTICATOR = new SharedDefaults();

    private SharedDefaults() {
    }
}
