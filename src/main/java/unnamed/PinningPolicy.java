package unnamed;

/**
 * A client's certificate pinning; DEFAULT pins nothing.
 */
public final class PinningPolicy {
    public static final PinningPolicy DEFAULT = new PinningPolicy();

    private PinningPolicy() {
    }
}
