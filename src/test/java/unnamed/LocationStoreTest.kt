/*
 * Checks that the store reads locations from JSON files in the app's files directory, preferring
 * locations_v4.json over locations_v3.json when both exist. A missing file and a truncated one
 * both give null instead of throwing.
 */
package unnamed

import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = LocationStore(context)

    private fun write(name: String, text: String) = File(context.filesDir, name).writeText(text)

    @Test
    fun readsTheNewestFileAndNullForNoneOrBroken() = runBlocking {
        assertNull(store.read())
        write("locations_v3.json", """{"activeId":"b","locations":[{"id":"b","name":"Old \"one\"","settings":{"port":443}}]}""")
        val v3 = store.read()!!
        assertEquals("b", v3.activeId)
        assertEquals("Old \"one\"", v3.locations[0].name)
        // Numbers in settings come back as Long, so port 443 is compared as 443L.
        assertEquals(443L, v3.locations[0].settings["port"])

        // The v4 file adds an unknown field, a null activeId and an entry with only an id, and the
        // test expects all of these to parse.
        write("locations_v4.json", """{"activeId":null,"locations":[{"id":"a","name":"Tokyo","extra":"x","state":{"ip":"1.2.3.4"}},{"id":"c"}]}""")
        val v4 = store.read()!!
        assertEquals(listOf("a", "c"), v4.locations.map { it.id })
        assertNull(v4.activeId)
        assertEquals("1.2.3.4", v4.locations[0].state!!.ip)

        // Overwriting v4 with cut-off JSON must give null, not a fallback to the v3 file that is
        // still present.
        write("locations_v4.json", """{"locations":[{"id":""")
        assertNull(store.read())
    }
}
