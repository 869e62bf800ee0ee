package unnamed

import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test

class BridgeHttpTest {
    /**
     * Headers takes alternating names and values.
     */
    private fun cache(vararg headers: String) = BridgeUtils.parseCacheControl(Headers(*headers))

    @Test
    fun readsCacheControlAndPragma() {
        assertEquals(CacheControl(true, false, 60, -1, true, false, false, -1, -1, false, false, false, null),
            cache("Cache-Control", "max-age=60, no-cache, private=\"x\"", "Pragma", "no-cache"))
    }

    @Test
    fun readsQuotedAndBareParametersAndKeepsTheLastRepeat() {
        val v = "max-stale, max-age = 5; s-maxage=\"7\", max-age=9"
        // A bare max-stale means Int.MAX_VALUE; spaces around "=" and the ";" separator are
        // accepted, the quoted "7" parses, the later max-age=9 replaces 5, a lower-case header
        // name matches, and the raw value is kept.
        assertEquals(CacheControl(false, false, 9, 7, false, false, false, Int.MAX_VALUE, -1, false, false, false, v), cache("cache-control", v))
    }

    @Test
    fun pinsTheSha256OfThePublicKey() {
        val der = Base64.getDecoder().decode("MIHUMIGHAhROGdX8B5VlxYRylfya4OrwOGe2AjAFBgMrZXAwDDEKMAgGA1UEAwwBYTAgFw0yNjEyMTcwMDM2NTBaGA8yMTI2MTEyMzAwMzY1MFowDDEKMAgGA1UEAwwBYTAqMAUGAytlcAMhAN8foFU0cn1jOzqE0nOWxkodynFqxhQtl8ol6vH+J++BMAUGAytlcANBANBbqc0xXnXO+3+Exzx3h/rN3bO8Aabvlh7zWiZhN8w/f0JeVkcLBzxevHtoNHQPA7BPaeD9JI3BmYSTylJgKQw=")
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
        // The expected pin is "sha256/" followed by the Base64 digest of this certificate's public
        // key.
        assertEquals("sha256/INyRwLr3S+MNfXPRUXbfKr7ulRCETY0fcoLF7VJkJnI=", BridgeUtils.pinSha256(cert))
    }

    @Test
    fun findsTheSegmentHoldingAPosition() {
        val segments = SegmentedBytes(arrayOf(ByteArray(3), ByteArray(4), ByteArray(3)))
        // Segments of 3, 4 and 3 bytes cover positions 0–2, 3–6 and 7–9, so 4 and 6 fall in
        // segment 1 and 7 starts segment 2.
        assertEquals(listOf(1, 1, 2), listOf(4, 6, 7).map { BridgeUtils.binarySearchIndex(segments, it) })
    }
}
