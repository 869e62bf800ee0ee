package unnamed

internal class ThrottledSource(
    private val upstream: zu
) : zu {
    private val buffer = dt()
    var totalBytes: Long = 0
    var carriedBytes: Long = 0

    // Cancelling this channel cancels the upstream one
    override fun a(e: Throwable?) = upstream.a(e)
    override fun b(): Throwable? = upstream.b()

    // Moves everything the upstream has buffered into the local buffer
    fun transferFromUpstream() {
        syncCounters()
        totalBytes += buffer.q(upstream.e())
    }

    fun syncCounters() {
        val bufferedNow = buffer.j
        // Adds the drop in buffer.j since the last sync, e.g. totalBytes 100 and j 40 adds 60.
        carriedBytes += totalBytes - bufferedNow
        totalBytes = bufferedNow
    }

    override fun e(): dt {
        transferFromUpstream()
        return buffer
    }

    override fun g(): Boolean {
        return buffer.A() && upstream.g()
    }

    override suspend fun h(byteCount: Int): Boolean {
        transferFromUpstream()
        // Upstream is not asked when the local buffer already reaches byteCount.
        if (buffer.j >= byteCount) return true

        val success = upstream.h(byteCount)
        if (success) {
            transferFromUpstream()
            return true
        }
        return false
    }
}
