package unnamed;

/**
 * Shared default instances: the authenticators a new client starts with, which answer no challenge,
 * and the lifecycle local's default.
 */
public final class SharedDefaults {
    public static final SharedDefaults AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults PROXY_AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults BACKGROUND_AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults LOCAL_DEFAULT = new SharedDefaults();

    private SharedDefaults() {
    }
}
