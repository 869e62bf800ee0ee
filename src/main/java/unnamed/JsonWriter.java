package unnamed;

/**
 * Writes values as JSON text; a collection's elements are written inline by this writer itself.
 */
final class JsonWriter implements ValueWriter, CompositeWriter {
    private final TextSink sink;
    /** Numbers are written as they are, unquoted. */
    private final OutputComposer literals;

    JsonWriter(TextSink sink) {
        this.sink = sink;
        this.literals = new FilteredLogWriter(sink, false);
    }

    @Override
    public void writeShort(short value) {
        literals.write(Short.toString(value));
    }

    @Override
    public CompositeWriter beginCollection(Descriptor descriptor, int size) {
        sink.append("[");
        return this;
    }

    @Override
    public ValueWriter writeInlineElement(Descriptor descriptor, int index) {
        if (index > 0) {
            sink.append(",");
        }
        return this;
    }

    @Override
    public void endStructure(Descriptor descriptor) {
        sink.append("]");
    }
}
