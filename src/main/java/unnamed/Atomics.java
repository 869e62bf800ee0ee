/*
 * Creates AtomicFlag instances with a given starting value.
 */
package unnamed;

public final class Atomics {
    private Atomics() {
    }

    public static AtomicFlag flag(final boolean initial) {
        return new AtomicFlag(initial);
    }
}
