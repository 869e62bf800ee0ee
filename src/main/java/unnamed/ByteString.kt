package unnamed

import java.security.MessageDigest
import java.util.Base64

/** An immutable string of bytes. */
class ByteString(@JvmField val data: ByteArray) {
    /** The [algorithm] digest of these bytes ("SHA-256"...). */
    fun digest(algorithm: String) = ByteString(MessageDigest.getInstance(algorithm).digest(data))

    /** These bytes in Base64. */
    fun base64(): String = Base64.getEncoder().encodeToString(data)

    companion object {
        /** The empty byte string. */
        @JvmField val EMPTY = ByteString(ByteArray(0))
    }
}
