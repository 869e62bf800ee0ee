/*
 * Runs an app updater against a local HTTP server that serves a release properties file and an APK
 * from an in-memory page map. Before each test the server starts on a free port, and the stored
 * server setting points at its releases path. Version 2.0 is then published, and the updater is
 * built on an unconfined dispatcher. check(force) and run drive the updater, and the tests read
 * its update, message, install state and progress flows, along with the activity Robolectric
 * records as started.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, which start reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Maps request path to status code and body; tests change entries to change what the server
     * answers.
     */
    private val pages = HashMap<String, Pair<Int, ByteArray>>()
    private val apk = ByteArray(50000) { it.toByte() }
    private val bridge = AppInfo("Bridge", "1.0")
    private lateinit var address: String
    private lateinit var updater: AppUpdater

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            val (code, body) = pages[exchange.requestURI.path] ?: (404 to ByteArray(0))
            // A length of -1 tells HttpServer to send no body, which is used for an empty page;
            // otherwise the exact length is declared.
            exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        address = "http://127.0.0.1:${server.address.port}/releases"
        // Stores the local releases address under the server setting key, so the updater's
        // requests reach this server.
        SettingsStoreKt.getDataStore(app).prefs.edit().putString(Source.SERVER.name, address).commit()
        release("2.0")
        pages["/releases/bridge-2.0.apk"] = 200 to apk
        // The installed app is version 1.0, so the published 2.0 starts out as newer.
        updater = AppUpdater(app, bridge, AppServices(app), MutableProvider(app), CoroutineScopeHolder(Dispatchers.Unconfined))
    }

    @After
    fun stop() = server.stop(0)

    private fun release(version: String) {
        // The properties give the version and the APK file name, bridge-<version>.apk, which is
        // fetched relative to the releases path.
        pages["/releases/bridge.properties"] = 200 to "version=$version\napk=bridge-$version.apk\n".toByteArray()
    }

    private fun check(force: Boolean) = runBlocking { updater.check(force) }

    @Test
    fun forcedCheckPublishesNewerVersionAndStoresCheckTime() {
        check(true)
        assertEquals("2.0", updater.update.value?.version)
        assertEquals("Bridge update available: 2.0", updater.message.value)
        assertNotNull(updater.installState.value.lastCheckedAt)
    }

    @Test
    fun forcedCheckOfDownloadedOrCurrentReleaseOffersNothing() {
        // With 2.0 already marked as downloaded, a forced check offers nothing and says so.
        updater.installState.value = InstallState(bridge, downloadedVersion = "2.0")
        check(true)
        assertNull(updater.update.value)
        assertEquals("Latest bridge is already downloaded", updater.message.value)
        // Publishing 1.0, the installed version, gives the up-to-date message instead.
        release("1.0")
        check(true)
        assertNull(updater.update.value)
        assertEquals("OLDI Мост обновлён", updater.message.value)
    }

    @Test
    fun onlyAVersionNewerByItsNumbersIsAnUpdate() {
        // With 1.9 installed, 0.9 is older and 1.10 is newer because parts compare as numbers;
        // compared as text, "1.10" would sort before "1.9".
        updater.installState.value = InstallState(AppInfo("Bridge", "1.9"))
        release("0.9")
        check(true)
        assertNull(updater.update.value)
        assertEquals("OLDI Мост обновлён", updater.message.value)
        release("1.10")
        check(true)
        assertEquals("Bridge update available: 1.10", updater.message.value)
    }

    @Test
    fun unforcedCheckEndsSilentlyAndDoesNothingWhenNotDue() {
        // An unforced check that finds nothing newer clears the message instead of setting one.
        release("1.0")
        updater.message.value = "old"
        check(false)
        assertNull(updater.message.value)
        release("2.0")
        // An already downloaded 2.0 also ends silently, with no update offered.
        updater.installState.value = InstallState(bridge, downloadedVersion = "2.0")
        updater.message.value = "old"
        check(false)
        assertNull(updater.update.value)
        assertNull(updater.message.value)
        // A check time is stored by now, so the next unforced check is not due: assertSame shows
        // that no new install state was set, and the message is left alone.
        val checked = updater.installState.value
        updater.message.value = "old"
        check(false)
        assertSame(checked, updater.installState.value)
        assertEquals("old", updater.message.value)
    }

    @Test
    fun serverErrorPublishesItsMessageAndStoresCheckTime() {
        // A 500 on the properties file publishes the status code and still records the check time.
        pages["/releases/bridge.properties"] = 500 to ByteArray(0)
        check(true)
        assertEquals("Update server answered 500", updater.message.value)
        assertNotNull(updater.installState.value.lastCheckedAt)
    }

    @Test
    fun runDownloadsTheUpdateAndLaunchesItsInstaller() {
        // The shadow package manager must allow installs from unknown sources; otherwise run opens
        // the settings screen, as a later test shows.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val progress = CopyOnWriteArrayList<Float?>()
        // Collecting on an unconfined dispatcher records each progress value as it is emitted,
        // including the final 1.0.
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { updater.progress.collect { progress += it } }
        runBlocking { updater.run(false) }
        watcher.cancel()
        // The APK is saved in the cache dir under its release file name and offered to the
        // installer through the app's file provider.
        assertArrayEquals(apk, File(app.cacheDir, "bridge-2.0.apk").readBytes())
        assertTrue(progress.contains(1.0f))
        assertEquals("2.0", updater.installState.value.downloadedVersion)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("android.intent.action.INSTALL_PACKAGE", intent.action)
        assertEquals("content://${app.packageName}.fileprovider/cache/bridge-2.0.apk", intent.data.toString())
        assertEquals("application/vnd.android.package-archive", intent.type)
        // After the download, a forced check reports the release as already downloaded.
        check(true)
        assertEquals("Latest bridge is already downloaded", updater.message.value)
    }

    @Test
    fun installsFromUnknownSourcesNotAllowedOpenTheirSettings() {
        // Without the unknown-sources permission, run opens the per-app settings page and its
        // message asks the user to allow installs.
        runBlocking { updater.run(true) }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", intent.action)
        assertEquals("package:${app.packageName}", intent.data.toString())
        assertEquals("Разрешите Demo Hub устанавливать обновления и повторите загрузку", updater.message.value)
    }

    @Test
    fun failingDownloadSetsItsMessage() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Removing the APK page makes the server answer 404, so the download fails, the message
        // names the URL and no downloaded version is stored.
        pages.remove("/releases/bridge-2.0.apk")
        runBlocking { updater.run(true) }
        assertEquals("Download failed: $address/bridge-2.0.apk", updater.message.value)
        assertNull(updater.installState.value.downloadedVersion)
    }
}
