package unnamed;

/**
 * Writes the elements of a structure begun by a ValueWriter.
 */
public interface CompositeWriter {
    /** Returns the writer for the element at index, which is written inline. */
    ValueWriter writeInlineElement(Descriptor descriptor, int index);

    void endStructure(Descriptor descriptor);
}
