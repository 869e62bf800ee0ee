package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

/** In-memory byte channel: written bytes become readable on [flush]; its read side is a [ByteReadChannel]. */
class ByteChannel : ByteReadChannel {
    private val written = Buffer()
    private val readable = Buffer()
    private val changed = Channel<Unit>(Channel.CONFLATED)
    private var closed = false
    private var cause: Throwable? = null

    fun write(bytes: ByteArray) = written.write(bytes)

    fun flush() {
        readable.writeAll(written)
        changed.trySend(Unit)
    }

    /** Ends the channel after the bytes written so far. */
    fun close() {
        flush()
        closed = true
        changed.trySend(Unit)
    }

    override fun cancel(e: Throwable?) {
        cause = e ?: CancellationException("Channel was cancelled")
        close()
    }

    override fun closedCause(): Throwable? = cause

    override fun readBuffer(): Buffer = readable

    override fun isClosedForRead(): Boolean = closed && readable.exhausted()

    override suspend fun awaitContent(byteCount: Int): Boolean {
        while (readable.size < byteCount && !closed) changed.receive()
        return readable.size >= byteCount
    }
}
