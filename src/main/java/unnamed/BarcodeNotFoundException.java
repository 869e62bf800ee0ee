package unnamed;

/** No barcode was found where one was looked for. One shared instance without a stack trace, as it is thrown per row. */
public final class BarcodeNotFoundException extends Exception {
    private static final BarcodeNotFoundException INSTANCE = new BarcodeNotFoundException();

    private BarcodeNotFoundException() {
        super(null, null, false, false);
    }

    public static BarcodeNotFoundException getInstance() {
        return INSTANCE;
    }
}
