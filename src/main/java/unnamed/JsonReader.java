/*
 * Parses JSON text with one cursor, pos, which every read advances past leading whitespace.
 * Serializers read a bracketed array of shorts in this order: beginStructure, then
 * decodeElementIndex until DONE with one readShort per index, then endStructure. The reader hands
 * back itself for elements, so all reads share the cursor. readElement instead parses any value
 * into a plain tree, and each failure it reports is a JsonFormatException quoting the offset and
 * the whole text.
 */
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
        // An empty run, a lone '-' or a value outside -32768 to 32767, such as 40000, fails
        // parsing and is reported at the number's start.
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
        // The closing bracket is only peeked, not consumed; endStructure consumes it, so for "[]"
        // the first call returns DONE at once.
        if (pos < text.length() && text.charAt(pos) == ']') {
            return DONE;
        }
        // Every element after the first must follow a comma: for "[3,4]" the calls return 0, then
        // 1, then DONE.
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

    /** Reads one JSON value as a tree: Map, List, String, Long, Double, Boolean or null. */
    public Object readElement() {
        skipSpace();
        char c = pos < text.length() ? text.charAt(pos) : ' ';
        if (c == '{' || c == '[') {
            pos++;
            boolean object = c == '{';
            char end = object ? '}' : ']';
            java.util.Map<String, Object> map = new java.util.LinkedHashMap<>();
            java.util.List<Object> list = new java.util.ArrayList<>();
            skipSpace();
            // At end of text the loop still runs, so a missing close fails inside the element read
            // instead of yielding an empty map or list.
            boolean more = pos >= text.length() || text.charAt(pos) != end;
            while (more) {
                if (object) {
                    String key = readString();
                    expect(':');
                    map.put(key, readElement());
                } else {
                    list.add(readElement());
                }
                skipSpace();
                more = pos < text.length() && text.charAt(pos) == ',';
                if (more) {
                    pos++;
                }
            }
            expect(end);
            return object ? map : list;
        }
        if (c == '"') {
            return readString();
        }
        int start = pos;
        // A bare word runs to the next comma, closing brace or bracket, or whitespace.
        while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        String word = text.substring(start, pos);
        switch (word) {
            case "null":
                return null;
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            default:
                try {
                    // Whole numbers become Long and others Double: "12" gives 12L and "1.5" gives
                    // 1.5, while a word that parses as neither, or a whole number beyond the long
                    // range, raises the error.
                    return word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
                } catch (NumberFormatException e) {
                    throw error("a value", start);
                }
        }
    }

    private String readString() {
        expect('"');
        StringBuilder out = new StringBuilder();
        while (pos < text.length() && text.charAt(pos) != '"') {
            char c = text.charAt(pos++);
            if (c == '\\' && pos < text.length()) {
                char e = text.charAt(pos++);
                // An escape letter from bfnrt maps to the control character at the same index, so
                // 'n' gives a newline; any other escaped character, such as a quote or backslash,
                // stands for itself.
                int at = "bfnrt".indexOf(e);
                if (e == 'u' && pos + 4 <= text.length()) {
                    c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                    pos += 4;
                } else {
                    c = at >= 0 ? "\b\f\n\r\t".charAt(at) : e;
                }
            }
            out.append(c);
        }
        expect('"');
        return out.toString();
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
