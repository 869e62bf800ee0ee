package unnamed

object HeaderValues {
    @JvmField val EMPTY_BYTES = ByteArray(0)

    /** [text] as a seconds count kept within 0..Int.MAX_VALUE; [default] when absent or no number. */
    @JvmStatic
    fun toNonNegativeInt(text: String?, default: Int): Int =
        text?.toLongOrNull()?.coerceIn(0, Int.MAX_VALUE.toLong())?.toInt() ?: default
}
