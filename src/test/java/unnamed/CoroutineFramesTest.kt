/*
 * Tests coroutine plumbing by building continuations directly instead of running the code under a
 * dispatcher. frame wraps a completion in a suspend frame that returns or rethrows its result, and
 * recorder turns a callback into a plain continuation, so a test can resume code by hand and see
 * what reaches the end. The tests cover three kinds of flow builder, releasing a collector when
 * its block fails, context reporting, routing exceptions to a callback element, and replies that
 * complete in a different order than they started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineFramesTest {
    private fun frame(completion: Continuation<Any?>) = object : DownloadContinuation(completion) {
        // Calling getOrThrow passes a success straight on to the completion and turns a failure
        // into a throw.
        override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    }

    private fun recorder(sink: (Result<Any?>) -> Unit) = Continuation<Any?>(EmptyCoroutineContext, sink)

    @Test
    fun flowBuilderOfEachKindDeliversTheSourceValuesInOrder() = runTest {
        val block: suspend (FlowCollector<Any?>) -> Unit = { it.emit(1); it.emit(2); it.emit(3) }
        // Kinds 0, 1 and 2 take a collector source, an existing flow and a raw block. All three
        // must emit 1, 2 and 3 in that order.
        val builders = listOf(FlowBuilder(0, CollectorSource(block)), FlowBuilder(1, flowOf(1, 2, 3)), FlowBuilder(2, block))
        for (builder in builders) assertEquals(listOf(1, 2, 3), builder.toList())
    }

    @Test
    fun blockKindReleasesItsCheckedCollectorWhenTheBlockThrows() = runTest {
        var handed: FlowCollector<Any?>? = null
        val block: suspend (FlowCollector<Any?>) -> Unit = { handed = it; it.emit(1); error("boom") }
        val got = mutableListOf<Any?>()
        // The block emits once and then throws, so the collector sees only 1 and the error comes
        // out of collect.
        val failure = runCatching { FlowBuilder(2, block).collect { got += it } }.exceptionOrNull()
        assertEquals("boom", failure?.message)
        assertEquals(listOf<Any?>(1), got)
        // The collector handed to the block must be marked released even though the block failed.
        assertTrue((handed as CheckedCollector).released)
    }

    @Test
    fun continuationWrapperResumesTheWrappedTaskAndReportsItsOwnContext() {
        var got: Result<Any?>? = null
        val context = TaskContextView(CoroutineName("wrapper"))
        val wrapper = ContinuationWrapper(frame(recorder { got = it }), context)
        wrapper.resumeWith(Result.success(5))
        assertEquals(5, got?.getOrThrow())
        // The wrapper reports the context it was given, not the context of the frame it wraps.
        assertSame(context, wrapper.context)
    }

    @Test
    fun nonRecoverableFailureKeepsRunningWhenAChildFails() {
        val seen = mutableListOf<Throwable>()
        val task = NonRecoverableFailure(frame(recorder {}), ExceptionCallbackElement { _, e -> seen += e })
        assertFalse(task.isRecoverable(IllegalStateException()))
        // With the unconfined dispatcher the child runs and fails inside launch. The callback has
        // therefore already seen the error when the next line checks that the task is still
        // active.
        task.launch(Dispatchers.Unconfined) { error("child") }
        assertTrue(task.isActive)
        assertEquals("child", seen.single().message)
    }

    @Test
    fun exceptionCallbackReceivesTheContextAndTheException() {
        var seen: Pair<ExecutionContext, Throwable>? = null
        val boom = IllegalStateException("boom")
        val scope = CoroutineScope(ExceptionCallbackElement { c, e -> seen = c to e } + CoroutineName("job"))
        scope.launch(Dispatchers.Unconfined) { throw boom }
        // The callback receives the whole context, so the CoroutineName added beside the callback
        // element can be read back.
        assertEquals("job", seen!!.first[CoroutineName]?.name)
        assertSame(boom, seen!!.second)
    }

    @Test
    fun resumeReturnsTheReplyWithTheValuesSavedBeforeSuspending() {
        val host = ResumeHost("first")
        val (a, b) = ResumeTarget() to ResumeTarget()
        val got = arrayOfNulls<Any>(2)
        // Each resume suspends at once and saves the host value at call time on its target
        // together with an order counter. The replies are completed b first and then a, yet each
        // reply lands in its own slot, and the saved values stay first at order 0 and second at
        // order 1.
        assertSame(COROUTINE_SUSPENDED, host.resume(a, recorder { got[0] = it.getOrThrow() }))
        host.value = "second"
        assertSame(COROUTINE_SUSPENDED, host.resume(b, recorder { got[1] = it.getOrThrow() }))
        b.reply.complete("rb")
        a.reply.complete("ra")
        assertEquals(listOf("ra", "rb"), got.toList())
        assertEquals(listOf("first", 0, "second", 1), listOf(a.accepted, a.order, b.accepted, b.order))
    }

    @Test
    fun resumeCallbackSumsTheAnswersAcrossASuspension() {
        val gate = CompletableDeferred<Unit>()
        val host = CallbackHost()
        host.entries["double"] = CallbackEntry { i -> if (i == 1) gate.await(); i * 2 }
        var got: Any? = null
        // The entry doubles its input and waits on the gate when its input is 1, so the call
        // suspends. After the gate opens the result is 6 and the peak recorded for the entry is 4.
        assertSame(COROUTINE_SUSPENDED, host.resumeCallback("double", 3, frame(recorder { got = it.getOrThrow() })))
        gate.complete(Unit)
        assertEquals(6, got)
        assertEquals(4, host.peaks["double"])
    }
}
