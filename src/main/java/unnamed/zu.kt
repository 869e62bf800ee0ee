package unnamed

/** A readable byte source whose readable bytes wait in a buffer. */
interface zu {
    /** Cancels the source, with [e] as the cause. */
    fun a(e: Throwable?)

    /** The cause the source was cancelled with, or null. */
    fun b(): Throwable?

    /** The buffer holding the bytes readable now. */
    fun e(): dt

    /** True once the source has ended and no byte is left to read. */
    fun g(): Boolean

    /** Waits until at least [byteCount] bytes are readable; false if the source ends first. */
    suspend fun h(byteCount: Int): Boolean
}
