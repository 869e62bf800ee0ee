package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A one-way flag: trySet succeeds only for the first caller. */
public final class AtomicFlag extends AtomicBoolean {
    public AtomicFlag(final boolean initial) {
        super(initial);
    }

    public boolean trySet() {
        return compareAndSet(false, true);
    }
}
