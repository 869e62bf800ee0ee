/*
 * Turns one of three kinds of source into a single Flow, with kind choosing how the source is cast
 * and collected.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowBuilder(
    // Selects how [source] is collected.
    val kind: Int,
    val source: Any?,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 and 1 both wrap the collector in ForwardingCollector but pass different
            // second arguments. Any other kind calls source as a suspend lambda.
            0 -> (source as CollectorSource).collect(ForwardingCollector(collector, 1))
            1 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 2))
            else -> {
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit)(checkedCollector)
                } finally {
                    checkedCollector.release()
                }
            }
        }
    }
}
