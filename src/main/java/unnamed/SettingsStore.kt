package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's settings, kept in the device's shared preferences. Each edit block runs on the
 * current values and its changes are written in one commit; the first edit runs the migration.
 */
class SettingsStore(val prefs: SharedPreferences) {
    private val mutex = Mutex()
    private var migrated = false

    suspend fun edit(block: Function2<Any?, Any?, Any?>) = mutex.withLock {
        if (!migrated) {
            write(SuspendActionContinuation(SettingsDefaults, null as ContinuationHandle?, 0))
            migrated = true
        }
        write(block)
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
