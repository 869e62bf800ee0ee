/*
 * Robolectric tests of a background task's toast and refresher, an enum descriptor's element
 * names, and how a multiplexed connection resets a stream, both when its output works and when
 * writing fails.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    @Test
    fun toastTellsWhetherTheSubscriptionUpdated() {
        // Counts refresher runs across both tasks.
        var refreshed = 0
        val texts = listOf(0, 3).map {
            // First argument 0 toasts "Subscription not updated" and 3 toasts "Subscription
            // updated"; the refresher runs in both cases, so the count ends at 2.
            BackgroundTask(it, 0, SubscriptionRefresher { refreshed++ }, RuntimeEnvironment.getApplication()).call()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf("Subscription not updated", "Subscription updated", 2), texts + refreshed)
    }

    @Test
    fun enumDescriptorBuildsItsElements() {
        val descriptor = EnumSerialDescriptor("Color", arrayOf("RED", "GREEN"))
        // Each element descriptor's name is the enum's name, a dot and the entry name.
        assertEquals(listOf("Color.RED", "Color.GREEN"), descriptor.elementDescriptors.map { it.serialName() })
    }

    @Test
    fun resetWritesRstStreamOrClosesWithProtocolError() {
        val out = ByteArrayOutputStream()
        // Runnable::run executes the write inline, so the bytes are already in out when asserted.
        MultiplexedConnection(out, Runnable::run).resetStream(3, StreamErrorCode.CANCEL)
        assertArrayEquals(byteArrayOf(0, 0, 4, 3, 0, 0, 0, 0, 3, 0, 0, 0, 8), out.toByteArray())
        val failing = MultiplexedConnection(object : OutputStream() {
            override fun write(b: Int) = throw IOException("broken")
        }, Runnable::run)
        val stream = StreamHandle()
        failing.streams[1] = stream
        // The write throws, so the connection closes with PROTOCOL_ERROR, and stream 1, though not
        // the stream being reset, gets that code and the IOException as its error.
        failing.resetStream(3, StreamErrorCode.CANCEL)
        assertEquals(listOf(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, "broken"), listOf(failing.closeCode, stream.errorCode, stream.errorException.message))
    }
}
