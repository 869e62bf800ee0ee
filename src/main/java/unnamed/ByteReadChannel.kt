package unnamed

/** A readable byte source whose readable bytes wait in a buffer. */
interface ByteReadChannel {
    /** Cancels the source, with [e] as the cause. */
    fun cancel(e: Throwable?)

    /** The cause the source was cancelled with, or null. */
    fun closedCause(): Throwable?

    /** The buffer holding the bytes readable now. */
    fun readBuffer(): Buffer

    /** True once the source has ended and no byte is left to read. */
    fun isClosedForRead(): Boolean

    /** Waits until at least [byteCount] bytes are readable; false if the source ends first. */
    suspend fun awaitContent(byteCount: Int): Boolean
}
