package unnamed

import kotlin.coroutines.Continuation

/** A continuation that hands every resumption on to [a]; [BridgeUtils.safeToString] shows its own toString. */
open class DelegatingContinuation(@JvmField val a: Continuation<Any?>) : ContinuationHandle, Continuation<Any?> by a
