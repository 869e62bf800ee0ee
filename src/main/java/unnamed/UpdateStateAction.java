/*
 * When invoked, writes the stored start and end into the host's state and clears its pending flag.
 * It then passes that state to the source holder's callback if one is present and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class UpdateStateAction extends FunctionBase implements ValueProvider {
    public final UpdateHost host;
    public final long start;
    public final long end;
    public final StateSource source;

    public UpdateStateAction(final UpdateHost host, final long start, final long end, final StateSource source) {
        super(0);
        this.host = host;
        this.start = start;
        this.end = end;
        this.source = source;
    }

    @Override
    public final Object provide() {
        this.host.state().pending = false;
        this.host.state().start = this.start;
        this.host.state().end = this.end;
        // The callback is looked up at call time and skipped when null, so the state update still
        // happens with no listener.
        final StateCallback callback = this.source.holder.callback();
        if (callback != null) {
            callback.onUpdate(this.host.state());
        }
        return Unit.INSTANCE;
    }
}
