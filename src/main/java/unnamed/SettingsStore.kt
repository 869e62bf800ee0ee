package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * The app's settings, kept in the device's shared preferences. Edits queue up and run one at a
 * time in [scope]: each block runs on the current values and its changes are written in one
 * commit; the first edit runs the migration. Edits still queued when [scope] is cancelled fail
 * (ScanScreenComposables case 16).
 */
class SettingsStore(val prefs: SharedPreferences, scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)) {
    private var migrated = false
    private val queue = Channel<UpdateMessage>(Channel.UNLIMITED) { ScanScreenComposables(16, 0).invoke(it, null) }

    init {
        scope.launch {
            queue.consumeEach { message ->
                try {
                    if (!migrated) {
                        write(SuspendActionContinuation(SettingsDefaults, null as ContinuationHandle?, 0))
                        migrated = true
                    }
                    message.ack.complete(write(message.block))
                } catch (e: Throwable) {
                    message.ack.completeExceptionally(e)
                    if (e is CancellationException) throw e
                }
            }
        }
    }

    suspend fun edit(block: Function2<Any?, Any?, Any?>) {
        val message = UpdateMessage(block)
        queue.send(message)
        message.ack.await()
    }

    private suspend fun write(block: Function2<Any?, Any?, Any?>) {
        val editor = PreferenceEditor(prefs.all)
        runBlock(block, editor)
        val out = prefs.edit()
        for ((name, value) in editor.changes) {
            when (value) {
                null -> out.remove(name)
                is Boolean -> out.putBoolean(name, value)
                is Int -> out.putInt(name, value)
                else -> out.putString(name, value.toString())
            }
        }
        out.commit()
    }

    suspend fun selectOption(selection: OptionSelection) = edit(SuspendActionContinuation(selection, null as ContinuationHandle?, 1))

    suspend fun selectToggle(selection: ToggleSelection) = edit(SuspendActionContinuation(selection, null as ContinuationHandle?, 2))

    suspend fun selectRange(selection: RangeSelection) = edit(SuspendActionContinuation(selection, null as ContinuationHandle?, 3))

    suspend fun selectText(text: String) = edit(SuspendActionContinuation(text, null as ContinuationHandle?, 11))
}

/** A queued settings edit: its block, and [ack], completed when the block has run or failed. */
class UpdateMessage(@JvmField val block: Function2<Any?, Any?, Any?>) {
    @JvmField val ack = CompletableDeferred<Any?>()
}

object SettingsStoreKt {
    private var store: SettingsStore? = null

    /** The one settings store of the app's preferences. */
    @JvmStatic
    @Synchronized
    fun getDataStore(context: Context): SettingsStore {
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        return store?.takeIf { it.prefs === prefs } ?: SettingsStore(prefs).also { store = it }
    }
}

object PreferencesKt {
    /** Explicit form of [SettingsStore.edit]: the result, or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun edit(store: SettingsStore, block: Function2<Any?, Any?, Any?>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { store.edit(block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
