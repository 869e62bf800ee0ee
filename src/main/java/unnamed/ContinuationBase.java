package unnamed;

import kotlin.coroutines.Continuation;

/** Another name for {@link DownloadContinuation}, the suspend-call frames' base. */
public abstract class ContinuationBase extends DownloadContinuation {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
