package unnamed;

/** Fails the caller with an {@link IllegalStateException}. */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        illegalState(message);
    }
}
