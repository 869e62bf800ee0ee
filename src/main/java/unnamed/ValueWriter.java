package unnamed;

/**
 * A format's writer for one value: a primitive, or the start of a collection.
 */
public interface ValueWriter {
    void writeShort(short value);

    CompositeWriter beginCollection(Descriptor descriptor, int size);
}
