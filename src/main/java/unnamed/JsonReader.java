package unnamed;

/**
 * Reads values from JSON text; a structure's elements are read inline by this reader itself.
 */
final class JsonReader implements ValueReader, CompositeReader {
    private final String text;
    private int pos;
    /** Index of the next element of the structure being read. */
    private int next;

    JsonReader(String text) {
        this.text = text;
    }

    @Override
    public short readShort() {
        skipSpace();
        int start = pos;
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
        }
        while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            pos++;
        }
        try {
            return Short.parseShort(text.substring(start, pos));
        } catch (NumberFormatException e) {
            throw error("a short", start);
        }
    }

    @Override
    public CompositeReader beginStructure(Descriptor descriptor) {
        expect('[');
        next = 0;
        return this;
    }

    @Override
    public int decodeElementIndex(Descriptor descriptor) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == ']') {
            return DONE;
        }
        if (next > 0) {
            expect(',');
        }
        return next++;
    }

    @Override
    public ValueReader readInlineElement(Descriptor descriptor, int index) {
        return this;
    }

    @Override
    public void endStructure(Descriptor descriptor) {
        expect(']');
    }

    /** Fails unless only whitespace is left. */
    void expectEnd() {
        skipSpace();
        if (pos < text.length()) {
            throw error("end of input", pos);
        }
    }

    private void expect(char c) {
        skipSpace();
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw error("'" + c + "'", pos);
        }
        pos++;
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private JsonFormatException error(String expected, int offset) {
        return new JsonFormatException("Expected " + expected + " at offset " + offset + ": " + text);
    }
}
