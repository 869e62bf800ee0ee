package unnamed;

/** The digits read do not form a valid code of the format. One shared instance without a stack trace, as it is thrown per row. */
public final class InvalidFormatException extends Exception {
    private static final InvalidFormatException INSTANCE = new InvalidFormatException();

    private InvalidFormatException() {
        super(null, null, false, false);
    }

    public static InvalidFormatException getInstance() {
        return INSTANCE;
    }
}
