/*
 * Frame of ApkDownloader.download: on resumption, invokeSuspend stores the result, flags label and
 * re-enters download with itself, boxing whatever download returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of {@link ApkDownloader#download}; its outcome reaches the caller boxed. */
final class DownloadFrame extends DownloadContinuation {
    private final ApkDownloader owner;

    @SuppressWarnings("unchecked")
    DownloadFrame(ApkDownloader owner, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return Failure.boxed(owner.download(null, null, this));
    }
}
