package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The project's name for a Kotlin {@link Continuation}. */
public interface ContinuationHandle extends Continuation<Object> {
    /** The continuation itself when it is a handle, else a handle that hands on to it. */
    @SuppressWarnings("unchecked")
    static ContinuationHandle of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof ContinuationHandle) {
            return (ContinuationHandle) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new ContinuationHandle() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
