package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A source that pushes its values into whatever collector collects it, by running [block]. */
class CollectorSource(private val block: suspend (FlowCollector<Any?>) -> Unit) {
    suspend fun collect(collector: FlowCollector<Any?>) = block(collector)
}
