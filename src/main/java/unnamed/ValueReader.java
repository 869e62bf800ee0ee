package unnamed;

/**
 * A format's reader for one value: a primitive, or the start of a structure.
 */
public interface ValueReader {
    short readShort();

    CompositeReader beginStructure(Descriptor descriptor);
}
