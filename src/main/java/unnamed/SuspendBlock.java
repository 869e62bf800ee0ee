/*
 * Lets subclasses implement create over ContinuationHandle instead of a plain Continuation; the
 * final override converts the completion and delegates to that abstract form.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend lambda whose completion is a {@link ContinuationHandle}. */
public abstract class SuspendBlock extends SuspendLambda implements ContinuationHandle {
    protected SuspendBlock(int arity, ContinuationHandle completion) {
        super(arity, completion);
    }

    public abstract ContinuationHandle create(ContinuationHandle completion, Object value);

    @Override
    public final Continuation<?> create(Continuation<?> completion, Object value) {
        // Wrapping through ContinuationHandle.of lets the parent's create reach subclasses without
        // casting.
        return create(ContinuationHandle.of(completion), value);
    }
}
