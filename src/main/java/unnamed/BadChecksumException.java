package unnamed;

/** The digits were read but their check digit does not match. One shared instance without a stack trace, as it is thrown per row. */
public final class BadChecksumException extends Exception {
    private static final BadChecksumException INSTANCE = new BadChecksumException();

    private BadChecksumException() {
        super(null, null, false, false);
    }

    public static BadChecksumException getInstance() {
        return INSTANCE;
    }
}
