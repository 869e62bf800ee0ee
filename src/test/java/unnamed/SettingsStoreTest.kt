/*
 * Robolectric tests for a settings store kept in the "settings" shared-preferences file. The first
 * test writes each kind of selection through the store from getDataStore. It then checks the
 * migration fields directly in the preferences and reads every selection back through a second
 * SettingsStore over the same file. The second test seeds an unmigrated built-in name and shows
 * that migration does not repeat once it has run. The third test queues an edit behind one that
 * never finishes, cancels the store's scope, and checks how the queued edit fails.
 */
package unnamed

import android.content.Context
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Test
    fun freshStoreMigratesAndSelectionsSurviveReopening() = runBlocking {
        val store = SettingsStoreKt.getDataStore(context)
        store.selectOption(OptionSelection("fast"))
        store.selectToggle(ToggleSelection(true))
        store.selectRange(RangeSelection(2, 8))
        store.selectText("hello")

        // Migration must have filled in a display name: the !! fails the test if it is absent, and
        // the name must differ from the built-in one.
        val name = prefs.getString("display_name", null)!!
        assertFalse(name.isBlank())
        assertNotEquals("sampledevice", name)
        assertFalse(prefs.getString("instance_id", null)!!.isBlank())
        assertTrue(prefs.getBoolean("display_name_migrated", false))
        // After migration, an absent text option reads back as empty and an absent number option
        // as 0; the -1 default proves the key was written.
        assertEquals("", prefs.getString("text_option", null))
        assertEquals(0, prefs.getInt("number_option", -1))

        var seen = listOf<Any?>()
        // The block receives the editor untyped and reads every key in one pass, so seen holds
        // what a single edit saw; the last slot must equal the migrated name read above.
        val read: suspend (Any?) -> Any? = { editor ->
            val e = editor as PreferenceEditor
            seen = listOf(e[SettingsKeys.SELECTED_OPTION], e[SettingsKeys.SELECTED_TOGGLE], e[SettingsKeys.RANGE_START],
                e[SettingsKeys.RANGE_END], e[PreferenceKeys.SELECTED_TEXT], e[SettingsKeys.DISPLAY_NAME])
        }
        // edit takes an untyped two-argument function, so the one-argument suspend lambda is cast;
        // on the JVM a suspend lambda takes its continuation as a second argument.
        @Suppress("UNCHECKED_CAST")
        SettingsStore(context.getSharedPreferences("settings", Context.MODE_PRIVATE)).edit(read as Function2<Any?, Any?, Any?>)
        assertEquals(listOf("fast", true, 2, 8, "hello", name), seen)
    }

    @Test
    fun migrationReplacesOnlyAnUnmigratedBuiltInName() = runBlocking {
        // Seeds an unmigrated state: the built-in name, a given id, a padded text option and a
        // negative number option.
        prefs.edit().putString("display_name", "sampledevice").putString("instance_id", "id-1")
            .putString("text_option", "  padded ").putInt("number_option", -3).commit()
        // Any edit runs the migration first: the name is replaced, the id is kept, the text is
        // trimmed and -3 becomes 0.
        SettingsStore(prefs).selectText("x")
        assertNotEquals("sampledevice", prefs.getString("display_name", null))
        assertEquals("id-1", prefs.getString("instance_id", null))
        assertEquals("padded", prefs.getString("text_option", null))
        assertEquals(0, prefs.getInt("number_option", -1))

        // The built-in name is put back after migration and must survive the next edit, so
        // migration does not run a second time.
        prefs.edit().putString("display_name", "sampledevice").commit()
        SettingsStore(prefs).selectText("y")
        assertEquals("sampledevice", prefs.getString("display_name", null))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun editQueuedWhenTheScopeIsCancelledFails() = runBlocking {
        // The store gets its own scope with a plain Job, so cancelling it leaves runBlocking
        // running.
        val scope = CoroutineScope(Job())
        val store = SettingsStore(prefs, scope)
        val running = CompletableDeferred<Unit>()
        // hold signals that it has started and then suspends until cancelled, keeping the store
        // busy so the next edit must wait behind it.
        val hold: suspend (Any?) -> Any? = { running.complete(Unit); awaitCancellation() }
        val noop: suspend (Any?) -> Any? = { null }
        launch { runCatching { store.edit(hold as Function2<Any?, Any?, Any?>) } }
        running.await()
        val queued = async { runCatching { store.edit(noop as Function2<Any?, Any?, Any?>) }.exceptionOrNull() }
        // yield lets the async block start and enqueue its edit before the scope is cancelled.
        yield()
        scope.cancel()
        // The queued edit must fail with this message rather than hang; withTimeout limits the
        // wait to 5 seconds.
        assertEquals("DataStore scope was cancelled before updateData could complete", withTimeout(5_000) { queued.await() }?.message)
    }
}
