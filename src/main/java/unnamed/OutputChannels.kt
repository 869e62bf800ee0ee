package unnamed

import java.nio.ByteBuffer

/** Writes into a [ByteChannel] through a buffer. */
object OutputChannels {
    private const val CHUNK = 8192

    /** Lets [block] fill a fresh buffer, then writes what it put there to [channel] (unflushed). */
    fun writeWith(channel: ByteChannel, block: (ByteBuffer) -> Unit) {
        val buffer = ByteBuffer.allocate(CHUNK)
        block(buffer)
        buffer.flip()
        channel.write(ByteArray(buffer.remaining()).also { buffer.get(it) })
    }
}
