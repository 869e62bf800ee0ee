/*
 * When logging is on, text goes through the parent composer's write; otherwise it is appended raw
 * to the sink, skipping that processing.
 */
package unnamed;

public final class FilteredLogWriter extends OutputComposer {
    public final boolean logEnabled;

    public FilteredLogWriter(TextSink sink, boolean z) {
        super(sink);
        this.logEnabled = z;
    }

    @Override
    public final void write(String str) {
        str.getClass();
        if (this.logEnabled) {
            super.write(str);
        } else {
            ((TextSink) this.writer).append(str);
        }
    }
}
