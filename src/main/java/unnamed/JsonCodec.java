package unnamed;

/**
 * The project's JSON format: encodes values to JSON text and decodes them from it.
 */
public final class JsonCodec {
    public String encode(ValueSerializer serializer, Object value) {
        TextSink sink = new TextSink();
        serializer.serialize(new JsonWriter(sink), value);
        return sink.toString();
    }

    /** Throws JsonFormatException where the text does not hold one value of the serializer's kind. */
    public Object decode(ValueSerializer deserializer, String text) {
        JsonReader reader = new JsonReader(text);
        Object value = deserializer.deserialize(reader);
        reader.expectEnd();
        return value;
    }
}
