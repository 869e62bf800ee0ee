/*
 * Serializes a primitive array as a collection: it begins one with the array's size and lets a
 * subclass write the content. It deserializes by starting a builder from an empty array and
 * filling it element by element. The descriptor's name is the element serializer's name with
 * "Array" appended.
 */
package unnamed;

/**
 * The shared logic of primitive array codecs: an array is written as a collection of inline
 * elements and read back element by element through a builder.
 */
public abstract class PrimitiveArrayCodec extends ValueSerializer {
    protected PrimitiveArrayCodec(ValueSerializer elementSerializer) {
        // For example, an element descriptor named "Int" gives "IntArray".
        super(new NamedDescriptor(elementSerializer.descriptor.serialName() + "Array"));
    }

    public abstract int collectionSize(Object array);

    public abstract Object toBuilder(Object array);

    public abstract void readElement(CompositeReader reader, int index, Object builder);

    public abstract void writeContent(CompositeWriter writer, Object array, int size);

    public abstract Object empty();

    @Override
    public final void serialize(ValueWriter writer, Object value) {
        int size = collectionSize(value);
        CompositeWriter composite = writer.beginCollection(descriptor, size);
        writeContent(composite, value, size);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(ValueReader reader) {
        // Starting from empty() means a structure with no elements decodes to an empty array.
        Object builder = toBuilder(empty());
        CompositeReader composite = reader.beginStructure(descriptor);
        // Reads until the reader returns DONE, and hands each index to readElement together with
        // the shared builder.
        for (int index; (index = composite.decodeElementIndex(descriptor)) != CompositeReader.DONE; ) {
            readElement(composite, index, builder);
        }
        composite.endStructure(descriptor);
        // The builder that toBuilder returned must be an ArrayBuilderBase, or this cast throws
        // ClassCastException.
        return ((ArrayBuilderBase) builder).build();
    }
}
