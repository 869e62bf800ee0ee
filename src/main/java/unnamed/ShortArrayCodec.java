/*
 * Serializes short arrays wrapped in ShortArrayBox through the PrimitiveArrayCodec hooks.
 * writeContent writes each of the first size elements inline under the descriptor. Decoding goes
 * through a ShortArrayBuilder: toBuilder seeds it from an existing box, and readElement appends
 * one element per call and grows the builder when it is full. The shared INSTANCE uses
 * ShortValueSerializer for the elements.
 */
package unnamed;

public final class ShortArrayCodec
extends PrimitiveArrayCodec {
    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortValueSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object array) {
        return ((ShortArrayBox) array).storage.length;
    }

    @Override
    public final void readElement(CompositeReader reader, int index, Object builderObject) {
        ShortArrayBuilder builder = (ShortArrayBuilder) builderObject;
        short value = reader.readInlineElement(this.descriptor, index).readShort();
        // position can equal items.length, so growing first keeps the store at position within
        // bounds.
        ArrayBuilderBase.growIfFull(builder);
        builder.items[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        short[] storage = ((ShortArrayBox) array).storage;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        // The builder starts on the box's own array with position at its end, so elements read
        // later are appended after the existing ones.
        builder.items = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new ShortArrayBox(new short[0]);
    }

    @Override
    public final void writeContent(CompositeWriter writer, Object array, int size) {
        short[] storage = ((ShortArrayBox) array).storage;
        // Only indices below size are written, so size must not exceed storage.length.
        for (int i = 0; i < size; ++i) {
            writer.writeInlineElement(this.descriptor, i).writeShort(storage[i]);
        }
    }

    public ShortArrayCodec(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }
}
