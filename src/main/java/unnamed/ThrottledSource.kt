package unnamed

internal class ThrottledSource(
    private val upstream: ByteReadChannel
) : ByteReadChannel {
    private val buffer = Buffer()
    var totalBytes: Long = 0
    var carriedBytes: Long = 0

    // Cancelling this channel cancels the upstream one
    override fun cancel(e: Throwable?) = upstream.cancel(e)
    override fun closedCause(): Throwable? = upstream.closedCause()

    // Moves everything the upstream has buffered into the local buffer
    fun transferFromUpstream() {
        syncCounters()
        totalBytes += buffer.writeAll(upstream.readBuffer())
    }

    fun syncCounters() {
        val bufferedNow = buffer.size
        // Adds the drop in buffer.size since the last sync, e.g. totalBytes 100 and size 40 adds 60.
        carriedBytes += totalBytes - bufferedNow
        totalBytes = bufferedNow
    }

    override fun readBuffer(): Buffer {
        transferFromUpstream()
        return buffer
    }

    override fun isClosedForRead(): Boolean {
        return buffer.exhausted() && upstream.isClosedForRead()
    }

    override suspend fun awaitContent(byteCount: Int): Boolean {
        transferFromUpstream()
        // Upstream is not asked when the local buffer already reaches byteCount.
        if (buffer.size >= byteCount) return true

        val success = upstream.awaitContent(byteCount)
        if (success) {
            transferFromUpstream()
            return true
        }
        return false
    }
}
