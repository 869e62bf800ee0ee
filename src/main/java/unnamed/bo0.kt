package unnamed

import kotlin.coroutines.Continuation

/** A continuation that hands every resumption on to [a]; [BridgeUtils.safeToString] shows its own toString. */
open class bo0(@JvmField val a: Continuation<Any?>) : of0, Continuation<Any?> by a
