package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Runs a suspend block of the project's explicit form (argument, continuation) with arg. */
suspend fun runBlock(block: Function2<Any?, Any?, Any?>, arg: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { block.invoke(arg, ContinuationHandle.of(it)) }

/** Launches a suspend block of the project's explicit form (scope, continuation) in this scope ([LangUtils.launch]). */
fun CoroutineScope.launchBlock(block: Function2<Any?, Any?, Any?>, context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT): Job =
    LangUtils.launch(this, context, start, block, 0)
