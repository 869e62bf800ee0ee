package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Scope of a state producer block: a coroutine scope on [coroutineContext] whose [value] is [state]'s. */
class StateProducerScope(private val state: ProducedState, override val coroutineContext: CoroutineContext) :
    CoroutineScope {
    var value: Any?
        get() = state.value
        set(value) {
            state.value = value
        }
}
