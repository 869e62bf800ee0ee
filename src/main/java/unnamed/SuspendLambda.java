package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Base of the project's suspend lambdas: Kotlin's own SuspendLambda, whose create takes the
 * completion first here.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    protected SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract Continuation<?> create(Continuation<?> completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(completion, value);
    }
}
