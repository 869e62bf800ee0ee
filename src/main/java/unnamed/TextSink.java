package unnamed;

/**
 * Collects the JSON text a writer produces.
 */
public final class TextSink {
    private final StringBuilder text = new StringBuilder();

    public void append(String str) {
        text.append(str);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
