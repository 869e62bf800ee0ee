package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The project's name for a kotlinx [FlowCollector] of any values. */
interface Collector : FlowCollector<Any?>
