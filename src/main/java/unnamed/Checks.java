/*
 * Static helper that turns a failed condition into IllegalStateException.
 */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void fail(final String message) {
        throw new IllegalStateException(message);
    }
}
