/*
 * Runs DataLoader.load as a Callable, and mode chooses how source is read. Mode 0 treats source as
 * a single LoadRequest and wraps it in an unmodifiable one-element list. Any other mode treats
 * source as an ArrayList of requests and turns any Throwable from loading into a LoadResult with
 * code -3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DataLoadTask implements Callable {
    public final int mode;
    public final String key;
    public final Context context;
    public final Object source;
    public final int flags;

    public DataLoadTask(final String key, final Context context, final Object source, final int flags, final int mode) {
        this.mode = mode;
        this.key = key;
        this.context = context;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                final Object[] requests = { (LoadRequest) this.source };
                final ArrayList list = new ArrayList<>(1);
                final Object request = requests[0];
                // A null single request fails here with a NullPointerException. Errors in mode 0
                // are not caught and reach the caller of call().
                Objects.requireNonNull(request);
                list.add(request);
                return DataLoader.load(this.key, this.context, Collections.unmodifiableList(list), this.flags);
            }
            default:
                try {
                    // A failure here, including a ClassCastException from the cast of source, is
                    // caught by the handler below.
                    return DataLoader.load(this.key, this.context, (ArrayList) this.source, this.flags);
                } catch (Throwable t) {
                    return new LoadResult(-3);
                }
        }
    }
}
