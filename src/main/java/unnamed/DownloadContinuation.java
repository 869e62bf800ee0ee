package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the suspend-call frames: Kotlin's own {@link ContinuationImpl}, so kotlinx.coroutines
 * resumes a frame by calling its invokeSuspend, which re-enters the owning method.
 * {@code result} and {@code label} are the frame's fields as {@link ApkDownloader#download} reads them.
 */
public abstract class DownloadContinuation extends ContinuationImpl implements ResumableTask {
    public Object result;
    public int label;

    public DownloadContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
