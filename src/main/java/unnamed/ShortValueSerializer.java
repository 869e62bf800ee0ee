/*
 * Serializes a Short as a single short through the writer and reads it back the same way, through
 * one shared instance named kotlin.Short.
 */
package unnamed;

public final class ShortValueSerializer extends ValueSerializer {
    public static final ShortValueSerializer INSTANCE = new ShortValueSerializer();

    private ShortValueSerializer() {
        super(new NamedDescriptor("kotlin.Short"));
    }

    @Override
    public void serialize(ValueWriter writer, Object value) {
        writer.writeShort((Short) value);
    }

    @Override
    public Object deserialize(ValueReader reader) {
        return reader.readShort();
    }
}
