package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the suspend-call frames: Kotlin's own {@link ContinuationImpl}, so kotlinx.coroutines
 * resumes a frame by calling its invokeSuspend, which re-enters the owning method.
 */
public abstract class DownloadContinuation extends ContinuationImpl implements ResumableTask {
    public DownloadContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
