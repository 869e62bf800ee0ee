package unnamed;

/**
 * The JSON format's error: the text is not what the serializer reads.
 */
public final class JsonFormatException extends IllegalArgumentException {
    public JsonFormatException(String message) {
        super(message);
    }
}
