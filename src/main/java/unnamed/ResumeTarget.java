package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

/**
 * What a ResumeHost hands its value to: the host waits for reply, then records here the value it
 * handed over and the order of that handover.
 */
public final class ResumeTarget {
    public final CompletableDeferred<Object> reply = CompletableDeferredKt.CompletableDeferred((Job) null);
    public Object accepted;
    public int order;
}
