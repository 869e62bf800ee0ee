/*
 * Runs the upstream producer with a StateProducerScope that writes into sink under the calling
 * scope's coroutine context; both variant branches make that same call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ForwardingCollectCoroutine(
    private val upstream: suspend (StateProducerScope) -> Unit,
    private val sink: ProducedState,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> upstream(StateProducerScope(sink, scope.coroutineContext))
            else -> upstream(StateProducerScope(sink, scope.coroutineContext))
        }
    }
}
