package unnamed

import kotlin.coroutines.Continuation

/** A continuation that hands every resumption on to [delegate]; [BridgeUtils.safeToString] shows its own toString. */
open class DelegatingContinuation(@JvmField val delegate: Continuation<Any?>) : ContinuationHandle, Continuation<Any?> by delegate
