package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * The coroutine of a scope: runs under context and resumes completion with its outcome. Whether a
 * failing child cancels it is decided by isRecoverable (by default kotlinx's own rule).
 */
public class ScopedTask extends AbstractCoroutine<Object> {
    public final ContinuationHandle completion;

    public ScopedTask(ContinuationHandle completion, ExecutionContext context) {
        super(context, true, true);
        this.completion = completion;
    }

    public boolean isRecoverable(Throwable t) {
        return super.childCancelled(t);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return isRecoverable(cause);
    }

    @Override
    protected void onCompleted(Object value) {
        completion.resumeWith(value);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        completion.resumeWith(ResultKt.createFailure(cause));
    }
}
