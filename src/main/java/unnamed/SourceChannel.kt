package unnamed

import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlinx.coroutines.ensureActive

/** A byte channel to read from; closing it closes [input]. */
class SourceChannel(private val input: ReadableByteChannel) : Closeable {
    val isOpen: Boolean
        get() = input.isOpen

    /**
     * Reads at most [options]' chunk size into [buffer] and returns the count, negative at the end.
     * Throws CancellationException when [context] is cancelled.
     */
    fun readInto(buffer: ByteBuffer, options: TransferOptions, context: RunContext): Int {
        context.ensureActive()
        if (buffer.remaining() > options.chunkSize) buffer.limit(buffer.position() + options.chunkSize)
        return input.read(buffer)
    }

    override fun close() = input.close()
}
