package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SubscriptionController(
    /**
     * Configuration duration of 0 has a special meaning, in such cases the source
     * is only stopped when replay cache is reset, which only happens when
     * there is no subscriber at all.
     */
    private val owner: WhileSubscribedPolicy,
) {
    suspend operator fun invoke(
        collector: FlowCollector<SharingCommand>,
        subscriptionCount: Int,
    ) {
        val convertedTimeoutMillis = owner.resetDelayMillis
        // Any subscriber restarts the source. At zero subscribers, the delay decides whether a
        // stop phase comes first.
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(0)
            // A positive delay stops the source but keeps the replay cache, then resets it after
            // the delay. With zero, the reset happens immediately.
            if (convertedTimeoutMillis > 0) {
                collector.emit(SharingCommand.STOP)
                delay(convertedTimeoutMillis)
            }
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
