package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

/** In-memory byte channel: written bytes become readable on [flush]; its read side is a [zu]. */
class ByteChannel : zu {
    private val written = dt()
    private val readable = dt()
    private val changed = Channel<Unit>(Channel.CONFLATED)
    private var closed = false
    private var cause: Throwable? = null

    fun write(bytes: ByteArray) = written.write(bytes)

    fun flush() {
        readable.q(written)
        changed.trySend(Unit)
    }

    /** Ends the channel after the bytes written so far. */
    fun close() {
        flush()
        closed = true
        changed.trySend(Unit)
    }

    override fun a(e: Throwable?) {
        cause = e ?: CancellationException("Channel was cancelled")
        close()
    }

    override fun b(): Throwable? = cause

    override fun e(): dt = readable

    override fun g(): Boolean = closed && readable.A()

    override suspend fun h(byteCount: Int): Boolean {
        while (readable.j < byteCount && !closed) changed.receive()
        return readable.j >= byteCount
    }
}
