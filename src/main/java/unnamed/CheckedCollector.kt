package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector handed to a flow block: it forwards to [downstream] only from the coroutine that
 * collects ([collectContext]) and only until [release].
 */
class CheckedCollector(private val downstream: FlowCollector<Any?>, private val collectContext: CoroutineContext) :
    FlowCollector<Any?> {
    var released = false
        private set

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector used after its block ended" }
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow emission from another coroutine than the collecting one"
        }
        downstream.emit(value)
    }

    fun release() {
        released = true
    }
}
