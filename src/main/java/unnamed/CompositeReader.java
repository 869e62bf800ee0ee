package unnamed;

/**
 * Reads the elements of a structure begun by a ValueReader.
 */
public interface CompositeReader {
    /** Returned by decodeElementIndex when the structure has no more elements. */
    int DONE = -1;

    int decodeElementIndex(Descriptor descriptor);

    /** Returns the reader for the element at index, which is read inline. */
    ValueReader readInlineElement(Descriptor descriptor, int index);

    void endStructure(Descriptor descriptor);
}
