/*
 * Keeps a context as a chain: lookups try head first, folding visits head last, and removal drops
 * head or rebuilds around a shortened rest.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A context of two or more elements: head, the outermost, and the rest. */
public final class JoinedContext implements TaskContext {
    public final ContextElement head;
    public final TaskContext rest;

    public JoinedContext(ContextElement head, TaskContext rest) {
        this.head = head;
        this.rest = rest;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        E element = head.get(key);
        return element != null ? element : rest.get(key);
    }

    /** Folds the rest first, then head. */
    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return operation.invoke(rest.fold(initial, operation), head);
    }

    @Override
    public TaskContext minusKey(Key<?> key) {
        // Only head is dropped here; rest is not searched for another element with the same key.
        if (head.get(key) != null) {
            return rest;
        }
        TaskContext left = rest.minusKey(key);
        // An unchanged rest returns this same object, and an emptied rest leaves head alone as the
        // context.
        return left == rest ? this : left == EmptyTaskContext.INSTANCE ? head : new JoinedContext(head, left);
    }
}
