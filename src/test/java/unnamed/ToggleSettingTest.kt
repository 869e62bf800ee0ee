/*
 * Checks that changing the toggle through the app services writes it to the settings preferences,
 * where a newly built store reads it back as true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToggleSettingTest {
    @Test
    fun changingTheToggleStoresItAndAReopenedStoreReadsItBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // join waits for the write launched on the default dispatcher to finish before the store
        // is read.
        AppServices(context, Dispatchers.Unconfined).changeToggle(true, CoroutineScope(Dispatchers.Default)).join()
        var read: Any? = null
        SettingsStore(context.getSharedPreferences("settings", 0)).edit { editor, _ -> read = (editor as PreferenceEditor)[SettingsKeys.SELECTED_TOGGLE] }
        assertEquals(true, read)
    }
}
