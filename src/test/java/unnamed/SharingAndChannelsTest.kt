/*
 * Tests a controller that turns a subscriber count into SharingCommand values, a pump that copies
 * a source channel into a byte channel, a source that counts the bytes it moves, and two small
 * coroutine helpers. The command tests run on runTest's virtual clock and read the emitted
 * commands after each step of time. The pump tests feed ten bytes with a transfer option of 4.
 * They check that the pump copies the bytes completely, and that a closed source or a cancelled
 * context yields nothing.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.nio.channels.Channels
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingCommand.START
import kotlinx.coroutines.flow.SharingCommand.STOP
import kotlinx.coroutines.flow.SharingCommand.STOP_AND_RESET_REPLAY_CACHE
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SharingAndChannelsTest {
    /**
     * Runs the controller for a fixed subscriber count and returns the live list it emits into.
     * runCurrent runs only the work that is due now, so later commands appear in the same list as
     * the test advances time.
     */
    private fun TestScope.commands(count: Int, resetDelayMillis: Long): List<SharingCommand> {
        val out = mutableListOf<SharingCommand>()
        launch { SubscriptionController(WhileSubscribedPolicy(resetDelayMillis))(FlowCollector { out += it }, count) }
        runCurrent()
        return out
    }

    @Test
    fun subscribersStartTheSource() = runTest { assertEquals(listOf(START), commands(2, 100)) }

    @Test
    fun noSubscribersWithZeroDelayResetAtOnce() = runTest {
        // With no subscribers and no delay, the reset is emitted at once, with no plain STOP
        // before it.
        assertEquals(listOf(STOP_AND_RESET_REPLAY_CACHE), commands(0, 0))
    }

    @Test
    fun noSubscribersWithADelayStopThenResetAfterIt() = runTest {
        val out = commands(0, 100)
        // At 99 of the 100 ms only STOP has been emitted; the reset arrives exactly when the delay
        // runs out.
        advanceTimeBy(99); runCurrent()
        assertEquals(listOf(STOP), out)
        advanceTimeBy(1); runCurrent()
        assertEquals(listOf(STOP, STOP_AND_RESET_REPLAY_CACHE), out)
    }

    private val data = ByteArray(10) { it.toByte() }

    /**
     * Runs the pump into a fresh ByteChannel and returns everything that was written to it.
     */
    private suspend fun pump(source: SourceChannel, context: RunContext): ByteArray {
        val out = ByteChannel()
        ChannelPump(source, context, TransferOptions(4))(ChannelWriterScope(out))
        return out.readBuffer().readBytes()
    }

    /**
     * Wraps the ten bytes 0..9 as a readable channel; closed = true closes it before the pump sees
     * it.
     */
    private fun source(closed: Boolean = false) =
        SourceChannel(Channels.newChannel(ByteArrayInputStream(data))).also { if (closed) it.close() }

    @Test
    fun pumpCopiesEveryChunkUntilTheEndAndClosesTheSource() = runTest {
        val source = source()
        assertArrayEquals(data, pump(source, TaskContextView(EmptyCoroutineContext)))
        assertFalse(source.isOpen)
    }

    @Test
    fun pumpStopsOnAClosedSource() = runTest {
        assertEquals(0, pump(source(closed = true), TaskContextView(EmptyCoroutineContext)).size)
    }

    @Test
    fun pumpStopsOnACancelledContext() = runTest {
        val source = source()
        // A context whose Job is already cancelled copies nothing but still closes the source.
        assertEquals(0, pump(source, TaskContextView(Job().apply { cancel() })).size)
        assertFalse(source.isOpen)
    }

    @Test
    fun throttledSourceCountsMovedBytesAndEndsOnlyWhenBothBuffersAreEmpty() = runTest {
        val upstream = ByteChannel()
        val source = ThrottledSource(upstream)
        upstream.write(ByteArray(5)); upstream.flush()
        assertTrue(source.awaitContent(3))
        source.readBuffer().readBytes()
        upstream.write(ByteArray(4)); upstream.close()
        // Upstream is closed but 4 bytes are still unread, so the source is not yet closed for
        // reading; it becomes closed only after they are drained.
        assertFalse(source.isClosedForRead())
        source.readBuffer().readBytes()
        assertTrue(source.isClosedForRead())
        source.syncCounters()
        // After syncing, the counter holds both reads: 5 + 4 = 9.
        assertEquals(9L, source.carriedBytes)
    }

    @Test
    fun forwardingCollectCoroutineStoresWhatItsBlockProduces() = runTest(CoroutineName("caller")) {
        val state = ProducedState()
        // The block stores the coroutine name it can see, so the name set on runTest must reach
        // the context it runs in.
        ForwardingCollectCoroutine({ it.value = it.coroutineContext[CoroutineName]?.name }, state, 0)(this)
        assertEquals("caller", state.value)
    }

    @Test
    fun delayedFloatSetterStoresTheSourceValueAfterTheDelay() = runTest {
        val holder = FloatHolder()
        val modulator = Modulator()
        // The source gives 0.5 only for this modulator, so the asserted value proves that the
        // setter queried it with the modulator it was passed.
        val block = DelayedFloatSetter(holder, DelayFunction(), FloatSource { if (it === modulator) 0.5f else 0f }, 250f)
        block(modulator, Subject())
        assertEquals(0.5f, holder.value, 0f)
        // The virtual clock has moved by exactly the 250 delay, so the setter waited the full
        // delay before returning.
        assertEquals(250L, testScheduler.currentTime)
    }
}
