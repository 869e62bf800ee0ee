/*
 * Copies data from a source channel into the writer's channel one buffer at a time, flushing after
 * each pass. It stops once the source closes, reports a negative read, or the context check fails.
 */
package unnamed

class ChannelPump(
    private val sourceChannel: SourceChannel,
    private val sourceConfig: RunContext,
    private val sourceScope: TransferOptions,
) {
    suspend operator fun invoke(scope: ChannelWriterScope) {
        sourceChannel.use { sourceChannel ->
            // A negative read result marks the end of the source.
            var lastRead = 0
            // Because lastRead starts at 0, the first pass runs whenever the channel is open and
            // the context check passes.
            while (sourceChannel.isOpen && ContextChecks.isActive(sourceConfig) && lastRead >= 0) {
                OutputChannels.writeWith(scope.channel) { buffer ->
                    lastRead = sourceChannel.readInto(buffer, sourceScope, sourceConfig)
                }
                scope.channel.flush()
            }
        }
    }
}
