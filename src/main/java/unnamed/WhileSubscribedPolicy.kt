package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * Sharing policy that keeps the upstream running while there are subscribers; [resetDelayMillis]
 * after the last one leaves, the replay cache is reset (see [SubscriptionController]).
 */
class WhileSubscribedPolicy(val resetDelayMillis: Long) : SharingStarted {
    private val controller = SubscriptionController(this)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        subscriptionCount.transformLatest { controller(this, it) }
}
