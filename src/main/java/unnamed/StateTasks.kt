package unnamed

import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel

/** A coroutine scope as the project's blocks take it. */
open class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope

class StateUpdate(@JvmField val value: Any?)

/** Keeps the last value delivered to it. */
open class StateSink {
    var value: Any? = null

    open fun accept(value: Any?) {
        this.value = value
    }

    suspend fun deliver(update: StateUpdate) {
        runBlock(SuspendActionContinuation(this, update, null as ContinuationHandle?, 4), null)
    }
}

/** Hands each update to all its listeners. */
class StateBroadcaster {
    @JvmField val listeners = CopyOnWriteArrayList<StateListener>()

    suspend fun broadcast(update: StateUpdate) {
        runBlock(SuspendActionContinuation(this, update, null as ContinuationHandle?, 5), null)
    }
}

fun interface ResourceHandle {
    fun release()
}

/** Releases the resource and cancels the task, each when present. */
suspend fun releaseAll(resource: ResourceHandle?, task: TaskHandle?) {
    runBlock(SuspendActionContinuation(resource, task, null as ContinuationHandle?, 6), null)
}

/** Loads the value of a key. */
class KeyedLoader(private val loader: (String) -> Any?) {
    fun load(key: String): Any? = loader(key)

    suspend fun get(key: String): Any? = runBlock(SuspendActionContinuation(this, key, null as ContinuationHandle?, 7), null)
}

/** Runs work in scope one at a time: a new run cancels and awaits the previous one first. */
class SingleRunner(private val scope: TaskScope, @JvmField val work: suspend () -> Unit) {
    @JvmField val current = AtomicReference<Any?>()

    /** True when the launched job was stored as the current one. */
    suspend fun run(): Boolean = runBlock(SuspendActionContinuation(this, null, 8), scope) as Boolean
}

/** Suspend blocks by index; 21 cancels and awaits the runner's previous job, then runs its work. */
class TaskBlock(
    private val previous: RunningJob?,
    private val runner: SingleRunner,
    completion: ContinuationHandle?,
    private val index: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            previous?.cancelAndJoin()
            runner.work()
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

open class StateValue {
    /** True when this state is versioned and not newer than limit. */
    suspend fun notNewerThan(limit: StateValue): Boolean = runBlock(SuspendActionContinuation(limit, null, 9), this) as Boolean
}

class VersionedState(@JvmField val version: Int) : StateValue()

class ItemDeque : LinkedList<Any?>()

/** What tryReceive gives when nothing is queued. */
object ReceiveFailure

object ReceiveResults {
    @JvmStatic
    fun check(item: Any?) = item
}

class ItemChannel {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    fun send(item: Any?) = channel.trySend(item)

    suspend fun receive(): Any? = channel.receive()

    fun tryReceive(): Any? = channel.tryReceive().let { if (it.isSuccess) it.getOrNull() else ReceiveFailure }
}

fun interface BatchProcessor {
    fun process(batch: ItemDeque)
}

/** Queues items and hands whatever has gathered to its processor as one batch. */
class PruningQueue(@JvmField val processor: BatchProcessor) {
    @JvmField val pending = ItemDeque()
    @JvmField val channel = ItemChannel()

    /** Waits for an item, then drains the queue into the pending batch and processes it. */
    suspend fun processNext() {
        runBlock(SuspendActionContinuation(this, null, 14), channel.receive())
    }
}
