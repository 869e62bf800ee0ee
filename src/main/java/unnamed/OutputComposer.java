package unnamed;

/**
 * Writes strings of the JSON output to a TextSink.
 */
public class OutputComposer {
    public final TextSink writer;

    public OutputComposer(TextSink sink) {
        this.writer = sink;
    }

    /** Writes str as a JSON string: quoted, with quotes, backslashes and control characters escaped. */
    public void write(String str) {
        StringBuilder quoted = new StringBuilder("\"");
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        writer.append(quoted.append('"').toString());
    }
}
