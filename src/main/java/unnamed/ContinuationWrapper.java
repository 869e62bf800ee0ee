/*
 * Pairs a continuation with a different context: resuming and the caller frame are passed straight
 * to the wrapped task, while getContext reports the context given here rather than the task's own.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper implements Continuation, CallStackFrame {
    public final ResumableTask resultContinuation;
    public final TaskContext context;

    public ContinuationWrapper(ResumableTask resultContinuation, TaskContext context) {
        this.resultContinuation = resultContinuation;
        this.context = context;
    }

    @Override
    public final CallStackFrame getCallerFrame() {
        return this.resultContinuation;
    }

    @Override
    public final TaskContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.resultContinuation.resumeWith(obj);
    }
}
