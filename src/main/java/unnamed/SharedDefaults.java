package unnamed;

/**
 * Shared default instances: the authenticators a new client starts with, which answer no challenge,
 * the lifecycle local's default, and the layouts' alignments.
 */
public final class SharedDefaults {
    public static final SharedDefaults AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults PROXY_AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults BACKGROUND_AUTHENTICATOR = new SharedDefaults();
    public static final SharedDefaults LOCAL_DEFAULT = new SharedDefaults();
    public static final HorizontalAlignment START = new HorizontalAlignment(-1f);
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(0f);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0f);
    public static final BoxAlignment CENTER = new BoxAlignment(0f, 0f);

    private SharedDefaults() {
    }
}
