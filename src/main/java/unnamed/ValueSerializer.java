package unnamed;

/**
 * Writes values of one type to a format's writer and reads them back from its reader.
 */
public abstract class ValueSerializer {
    public final Descriptor descriptor;

    protected ValueSerializer(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    public abstract void serialize(ValueWriter writer, Object value);

    public abstract Object deserialize(ValueReader reader);
}
