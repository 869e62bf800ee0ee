/*
 * Exercises small state and task helpers. They cover delivery to a sink and to every listener,
 * releasing a resource or cancelling a job, a runner that replaces its previous job, version
 * comparison, and a queue that drains in batches. The coroutine tests share runBlocking's single
 * thread, so yield is what lets launched jobs move forward.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateTasksTest {
    @Test
    fun updatesReachTheSinkAndEveryListener() = runBlocking {
        val sink = StateSink()
        sink.deliver(StateUpdate("a"))
        assertEquals("a", sink.value)
        val heard = mutableListOf<Any?>()
        val broadcaster = StateBroadcaster()
        broadcaster.listeners += StateListener { heard += "1:$it" }
        broadcaster.listeners += StateListener { heard += "2:$it" }
        broadcaster.broadcast(StateUpdate("b"))
        // Listeners are called in the order they were added.
        assertEquals(listOf("1:b", "2:b"), heard)
    }

    @Test
    fun releaseCancelAndLoadEachRunOnTheirOwn() = runBlocking {
        var released = 0
        val task = launchIdle(this)
        // Each call passes one argument and null for the other, so each action must work on its
        // own.
        releaseAll(ResourceHandle { released++ }, null)
        releaseAll(null, task)
        assertEquals(1, released)
        assertTrue(task.isCancelled)
        assertEquals("v:k", KeyedLoader { "v:$it" }.get("k"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchIdle(scope: CoroutineScope): LaunchedJob {
        val idle: suspend (Any?) -> Unit = { awaitCancellation() }
        // The idle block is cast to the untyped form that LangUtils.launch takes; it suspends
        // until cancelled, so the job stays active until it is released.
        return LangUtils.launch(TaskScope(scope.coroutineContext), null, null, idle as Function2<Any?, Any?, Any?>, 3)
    }

    @Test
    fun singleRunnerCancelsThePreviousJobAndStoresOnlyIntoAnEmptySlot() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        val runs = mutableListOf<Int>()
        // Each run records its index and then waits on the gate, so the first job is still active
        // when the second run starts.
        val runner = SingleRunner(TaskScope(coroutineContext)) { runs += runs.size; gate.await() }
        assertTrue(runner.run())
        yield()
        val first = runner.current.get() as Job
        assertTrue(runner.run())
        // Several yields give the second job time to start and the first time to finish
        // cancelling.
        repeat(5) { yield() }
        assertTrue(first.isCancelled)
        assertEquals(listOf(0, 1), runs)
        gate.complete(Unit)

        lateinit var filling: SingleRunner
        val filler = Job()
        // The block fills the slot itself. On an unconfined dispatcher it runs inside run, so run
        // finds the slot taken, returns false and leaves the filler in place.
        filling = SingleRunner(TaskScope(Dispatchers.Unconfined)) { filling.current.set(filler) }
        assertFalse(filling.run())
        assertSame(filler, filling.current.get())
    }

    @Test
    fun versionsCompareOnlyWhenVersioned() = runBlocking {
        assertTrue(VersionedState(3).notNewerThan(VersionedState(5)))
        assertFalse(VersionedState(5).notNewerThan(VersionedState(3)))
        // An unversioned state compared with a versioned one gives false.
        assertFalse(StateValue().notNewerThan(VersionedState(3)))
    }

    @Test
    fun pruningQueueHandsOverTheFirstItemAndAllQueuedOnes() = runBlocking {
        val batches = mutableListOf<List<Any?>>()
        // The handler copies the batch before clearing it, because it clears the same list it was
        // handed.
        val queue = PruningQueue { batches += it.toList(); it.clear() }
        queue.channel.send(1)
        queue.channel.send(2)
        queue.channel.send(3)
        // One call hands over the first item and every item already queued, so 1, 2 and 3 arrive
        // together and 4 arrives alone.
        queue.processNext()
        queue.channel.send(4)
        queue.processNext()
        assertEquals(listOf(listOf(1, 2, 3), listOf(4)), batches)
    }
}
