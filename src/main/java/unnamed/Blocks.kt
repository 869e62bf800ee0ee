package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a suspend block of the project's explicit form (argument, continuation) with arg. */
suspend fun runBlock(block: Function2<Any?, Any?, Any?>, arg: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(arg, ContinuationHandle.of(it)) }
