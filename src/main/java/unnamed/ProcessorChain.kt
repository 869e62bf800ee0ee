package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ProcessorChain {
    val processors = ObjectVector<Processor>(arrayOfNulls<Processor>(16))

    public final suspend fun dispatch(event: Event) {
        // The backing array and size are read once, before any element is invoked.
        val content = processors.content
        val size = processors.size
        // Processors added during dispatch are not reached in this pass.
        for (i in 0 until size) {
            val processor = content[i] as Processor
            val downloadClient = DownloadClient(8, event)
            suspendCoroutineUninterceptedOrReturn<Unit> { BridgeUtils.dispatchAncestorEvent(processor, downloadClient, ContinuationHandle.of(it)) }
        }
    }
}
