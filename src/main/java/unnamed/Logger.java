package unnamed;

/**
 * Reports a broken precondition by throwing, as require/check do.
 */
public final class Logger {
    private Logger() {
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}
