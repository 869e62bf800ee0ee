package unnamed

import java.util.concurrent.CompletableFuture

/** A result completed later, with a value or an error. */
open class PendingResult : CompletableFuture<Any?>()

/** What a capture session hands back for a submitted request. */
interface PendingOperation

/** A submitted operation; each callback gets its error, or null, once it completes. */
class DeferredOperation : PendingResult(), PendingOperation {
    fun onCompletion(callback: (Throwable?) -> Any?) {
        whenComplete { _, error -> callback(error) }
    }
}
