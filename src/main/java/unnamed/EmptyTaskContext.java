/*
 * The context with no elements: every lookup returns null, fold returns its initial value
 * untouched, and removing any key leaves it unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The project's context with no elements. */
public final class EmptyTaskContext implements TaskContext {
    /**
     * One shared instance serves every use, since it holds no state.
     */
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    private EmptyTaskContext() {
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public TaskContext minusKey(Key<?> key) {
        return this;
    }
}
