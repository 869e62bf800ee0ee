package unnamed

object rl {
    /** A copy of [bytes] from [from] up to [to]. */
    @JvmStatic fun D(bytes: ByteArray, from: Int, to: Int) = bytes.copyOfRange(from, to)

    /** Fails unless [byteCount] bytes from [offset] lie within [size] bytes. */
    @JvmStatic
    fun q(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmField val c = CommonUtils.START_ARRANGEMENT
    @JvmField val e = CommonUtils.TOP_ARRANGEMENT
    @JvmField val x = wa1()

    /** The given values that are not null, in order. */
    @JvmStatic fun K(values: Array<String?>): List<String> = listOfNotNull(*values)
}
