/*
 * Produces JSON text into one TextSink. Serializers write a bracketed collection of shorts, with
 * the writer returning itself for each element and adding a comma before every element after the
 * first, giving "[1,2]". writeElement instead writes a whole tree recursively, maps as objects and
 * lists as arrays.
 */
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

    /** Writes a tree as {@link JsonReader#readElement} reads it: Map, List, String, Number, Boolean or null. */
    public void writeElement(Object value) {
        if (value instanceof java.util.Map || value instanceof java.util.List) {
            boolean object = value instanceof java.util.Map;
            sink.append(object ? "{" : "[");
            // The separator starts empty and becomes a comma after the first item, so no leading
            // comma is written.
            String separator = "";
            for (Object item : object ? ((java.util.Map<?, ?>) value).entrySet() : (java.util.List<?>) value) {
                sink.append(separator);
                separator = ",";
                if (object) {
                    writeElement(((java.util.Map.Entry<?, ?>) item).getKey());
                    sink.append(":");
                    item = ((java.util.Map.Entry<?, ?>) item).getValue();
                }
                writeElement(item);
            }
            sink.append(object ? "}" : "]");
        } else if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                int at = "\b\f\n\r\t\"\\".indexOf(c);
                out.append(at >= 0 ? "\\" + "bfnrt\"\\".charAt(at) : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            sink.append(out.append('"').toString());
        } else {
            // Numbers, booleans and null go through String.valueOf, so null is written as null,
            // matching what readElement reads back.
            literals.write(String.valueOf(value));
        }
    }
}
