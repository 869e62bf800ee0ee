/*
 * Static helpers that put stored values into valid form, plus a plain factory for camera
 * identifiers.
 */
package unnamed;

/** Puts stored values into their valid form. */
public final class ValueHelpers {
    public static final int DEFAULT_NUMBER = 0;

    private ValueHelpers() {
    }

    public static String sanitizeText(String text) {
        return text == null ? "" : text.trim();
    }

    public static int sanitizeNumber(Integer number) {
        // Null and negative numbers both give DEFAULT_NUMBER, so -3 becomes 0, while 0 and 7 pass
        // through unchanged.
        return number == null || number < 0 ? DEFAULT_NUMBER : number;
    }

    public static CameraIdentifier createCameraIdentifier(String id, String physicalId, CameraMetadataView metadata) {
        return new CameraIdentifier(id, physicalId, metadata);
    }
}
