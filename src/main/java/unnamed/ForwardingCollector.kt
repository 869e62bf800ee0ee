package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Emits every value on to [downstream]; [variant] names the call site, and all variants forward alike. */
class ForwardingCollector(private val downstream: FlowCollector<Any?>, val variant: Int) : Collector {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
