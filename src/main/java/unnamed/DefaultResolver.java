package unnamed;

/**
 * Host name lookup through the system's resolver, which HttpURLConnection uses.
 */
public final class DefaultResolver {
    public static final DefaultResolver INSTANCE = new DefaultResolver();

    private DefaultResolver() {
    }
}
