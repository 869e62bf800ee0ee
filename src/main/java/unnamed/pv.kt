package unnamed

import java.security.MessageDigest
import java.util.Base64

/** An immutable string of bytes. */
class pv(@JvmField val data: ByteArray) {
    /** The [algorithm] digest of these bytes ("SHA-256"...). */
    fun b(algorithm: String) = pv(MessageDigest.getInstance(algorithm).digest(data))

    /** These bytes in Base64. */
    fun a(): String = Base64.getEncoder().encodeToString(data)

    companion object {
        /** The empty byte string. */
        @JvmField val k = pv(ByteArray(0))
    }
}
