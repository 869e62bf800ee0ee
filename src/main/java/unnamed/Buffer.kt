package unnamed

/** Byte buffer: bytes are added at the end and read from the front. */
class Buffer {
    private var bytes = ByteArray(0)

    /** Number of bytes held. */
    val size: Long
        get() = bytes.size.toLong()

    /** True when the buffer holds no bytes. */
    fun exhausted(): Boolean = bytes.isEmpty()

    /** Moves every byte of [source] to the end of this buffer; returns how many moved. */
    fun writeAll(source: Buffer): Long {
        val moved = source.size
        bytes += source.bytes
        source.bytes = ByteArray(0)
        return moved
    }

    fun write(data: ByteArray) {
        bytes += data
    }

    /** Removes and returns the first [count] bytes (all by default). */
    fun readBytes(count: Int = bytes.size): ByteArray {
        val out = bytes.copyOf(count)
        bytes = bytes.copyOfRange(count, bytes.size)
        return out
    }
}
