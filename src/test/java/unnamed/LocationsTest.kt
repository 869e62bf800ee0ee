/*
 * Tests the location list model, editor and repository under Robolectric, using the real
 * locations_v4.json file in the files directory. Reload keeps a selected id that exists and falls
 * back to the first item when the active one is missing. It writes the file only when something
 * changed, and a newer reload stops the callback of an older one. pingAll times each server after
 * trimming its padded address and reports the counts once every ping has answered.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = LocationRepository(context)
    private val file = File(context.filesDir, "locations_v4.json")

    @Test
    fun editorAddsAndTheListReloadsBoth() = runBlocking {
        val list = LocationListModel(repository, this)
        val editor = LocationEditor(context, list, this)
        editor.settings.fields += mapOf("server" to "a.example", "protocol" to "olcrtc", "transport" to "ws")
        val counts = ArrayList<Int>()
        // Each add calls back with 1, and after the list reloads both names appear in the order
        // they were added.
        editor.add("Tokyo") { counts += it }.join()
        editor.add("Osaka") { counts += it }.join()
        assertEquals(listOf(listOf(1, 1), listOf("Tokyo", "Osaka")), listOf(counts, list.items.map { it.name }))
    }

    @Test
    fun reloadKeepsOrFallsBackAndWritesOnlyOnChange() = runBlocking {
        file.writeText("""{"activeId":"b", "locations":[{"id":"a","name":"A"},{"id":"b","name":"","settings":{"server":"b.x"},"state":{"country":{"flag":"F"}}}]}""")
        val list = LocationListModel(repository, this)
        list.reload().join()
        // The location with an empty name is shown by its server b.x, and b stays selected because
        // it exists.
        assertEquals(listOf("b", listOf("A", "b.x")), listOf(list.selectedId.value, list.items.map { it.name }))
        // The file keeps the space after the comma from the hand-written text, which shows this
        // reload did not rewrite it.
        assertTrue(file.readText().contains("\"b\", "))
        // Pointing the active id at a missing location makes the next reload select the first
        // item, a, and save it as the active id.
        repository.setActiveLocation("gone")
        list.reload().join()
        assertEquals(listOf("a", "a", "F"), listOf(list.selectedId.value, repository.loadLocations().activeId, list.items[1].state!!.country!!.flag))

        val loaded = ArrayList<Int>()
        // The first reload is superseded by the second, so only callback 2 runs even after both
        // jobs finish.
        val superseded = list.reload { loaded += 1 }
        list.reload { loaded += 2 }.join()
        superseded.join()
        assertEquals(listOf(2), loaded)
    }

    @Test
    fun pingsTimeEachPaddedServerAndResetOnceAllAnswered() = runBlocking {
        val loopback = InetAddress.getLoopbackAddress()
        val server = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        // Opening and then closing a server socket yields a port that nothing listens on, so the
        // down server cannot be reached.
        val closed = ServerSocket(0, 0, loopback).use { it.localPort }
        val list = LocationListModel(repository, this)
        for ((id, port) in listOf("up" to server.address.port, "down" to closed)) {
            list.items += LocationItem(id, id, LocationConfig(id, " 127.0.0.1:$port ", "olcrtc", "ws"), null, null)
        }
        val resets = ArrayList<Pair<Int, Int>>()
        list.pingAll { timed, total -> resets += timed to total }.joinAll()
        server.stop(0)
        val results = list.pings.results.value
        // The up server gets a timing, while the down server is present with a null value. The
        // reset callback fires once with 1 timed out of 2.
        assertEquals(listOf(true, true, null, listOf(1 to 2)), listOf(results["up"] != null, "down" in results, results["down"], resets))
    }
}
