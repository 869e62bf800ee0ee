/*
 * Wraps a value in a new MutableValue on each call.
 */
package unnamed;

public final class StateFactories {
    private StateFactories() {
    }

    public static MutableValue mutableValueOf(final Object value) {
        return new MutableValue(value);
    }
}
