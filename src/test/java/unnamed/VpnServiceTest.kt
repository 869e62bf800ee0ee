/*
 * Exercises the VPN service under Robolectric. The tests cover starting with and without an active
 * location, stopping by intent and by destroy, a start superseded by a newer one, and connectivity
 * callbacks for a new network, a refreshed Wi-Fi network, a loss and a timely replacement. Each
 * test gets a fresh service whose shadow connectivity manager already holds Wi-Fi network 100.
 * shown() gathers the session state, the transport's running flag, the current network and the
 * foreground notification text so that one comparison covers all four. reset() destroys the
 * service and clears the static transport and session state between tests.
 */
package unnamed

import android.app.Notification
import android.content.Intent
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkInfo.DetailedState
import android.net.NetworkInfo.State
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import mobile.Mobile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.olcbox.app.vpn.service.OlcboxVpnService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The service's start and stop, and its network events with the tunnel up on Wi-Fi network 100. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EstablishShadow::class])
class VpnServiceTest {
    private val controller = Robolectric.buildService(OlcboxVpnService::class.java).create()
    private val service = controller.get()
    private val connectivity = shadowOf(service.connectivityManager)
    /**
     * It is registered when the test is built, before any start, so the start tests expect it as
     * the current network.
     */
    private val wifi = add(100, TRANSPORT_WIFI)
    /**
     * As a getter it reads the list on each use, and single() fails unless the service registered
     * exactly one network callback.
     */
    private val callback get() = connectivity.networkCallbacks.single()

    /**
     * Builds a connected network with the given id and transport, with internet and not-VPN
     * capabilities, and registers both with the shadow manager.
     */
    private fun add(id: Int, transport: Int): Network = ShadowNetwork.newInstance(id).also {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).run { addTransportType(transport); addCapability(NET_CAPABILITY_INTERNET); addCapability(NET_CAPABILITY_NOT_VPN) }
        connectivity.addNetwork(it, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, 1, 0, true, State.CONNECTED))
        connectivity.setNetworkCapabilities(it, caps)
    }

    private fun start(location: Boolean = true) = runBlocking {
        if (location) service.repository.run {
            addLocation("Tokyo", mapOf("server" to "tokyo.example:443", "protocol" to "olcrtc", "transport" to "ws"))
            setActiveLocation(loadLocations().locations[0].id)
        }
        controller.startCommand(0, 1)
        // The !! fails the test if the start command set no startup job.
        service.startupJob!!.join()
    }

    private fun shown() = listOf(VpnSession.state.value, Mobile.isRunning(), service.currentNetwork,
        shadowOf(service).lastForegroundNotification?.extras?.getString(Notification.EXTRA_TEXT))

    @After
    fun reset() {
        controller.destroy()
        // Mobile and VpnSession hold static state that outlives each service, so without these
        // resets one test's state would leak into the next.
        Mobile.stop()
        VpnSession.state.value = VpnState.Disconnected
    }

    @Test
    fun startWithoutLocationStopsWithAnError() {
        start(false)
        assertEquals(listOf(ErrorStatus("No active location"), false, wifi, "Add a location first"), shown())
        assertFalse(service.wakeLock.isHeld)
        controller.destroy()
        // The error status survives destroy, unlike a connected session, which destroy returns to
        // Disconnected.
        assertEquals(ErrorStatus("No active location"), shown()[0])
    }

    @Test
    fun startsTheActiveLocationLogsAndStops() = runBlocking {
        start()
        assertEquals(listOf(VpnState.Connected, true, wifi, "Connected to Tokyo"), shown())
        assertEquals("""{"server":"tokyo.example:443","protocol":"olcrtc","transport":"ws"}""", Mobile.config())
        service.fileWorker.submit {}.get()
        assertEquals("Starting olcRTC for Tokyo (start 1)\n", File(service.filesDir, "service.log").readText())
        controller.withIntent(Intent(OlcboxVpnService.ACTION_STOP)).startCommand(0, 2)
        service.cleanupJob!!.join()
        assertEquals(listOf(VpnState.Disconnected, false, null, true), listOf(VpnSession.state.value, Mobile.isRunning(), service.vpnInterface, shadowOf(service).isStoppedBySelf))
    }

    @Test
    fun destroyWhileConnectedEndsTheTunnel() {
        start()
        controller.destroy()
        assertEquals(listOf(VpnState.Disconnected, false), shown().take(2))
    }

    @Test
    fun supersededStartLeavesTheWakeLockToTheNewer() = runBlocking {
        // Holding the tunnel mutex keeps the first startup waiting, so the second start arrives
        // while the first is pending. The uncompleted cleanup deferred then holds back the newer
        // startup after the mutex is released.
        service.tunnelMutex.lock()
        controller.startCommand(0, 1)
        val first = service.startupJob!!
        val cleanup = CompletableDeferred<Unit>()
        service.cleanupJob = cleanup
        controller.startCommand(0, 2)
        service.tunnelMutex.unlock()
        // The first job has finished, yet the wake lock is still held because the newer start
        // keeps it.
        assertTrue(first.isCompleted && service.wakeLock.isHeld)
        cleanup.complete(Unit)
        service.startupJob!!.join()
        // The wake lock is released only after the cleanup completes and the newer startup ends.
        assertFalse(service.wakeLock.isHeld)
    }

    @Test
    fun newUsableNetworkRequestsRecoveryThatAStopCancels() = runBlocking {
        start()
        // Wi-Fi is removed before cellular is announced, so cellular is the only usable network.
        connectivity.removeNetwork(wifi)
        val cellular = add(101, TRANSPORT_CELLULAR)
        callback.onAvailable(cellular)
        assertEquals(listOf(cellular, "Network Available: Cellular", "Recovery requested: Upstream network changed"),
            listOf(service.currentNetwork) + service.logLines.takeLast(2))
        controller.withIntent(Intent(OlcboxVpnService.ACTION_STOP)).startCommand(0, 2)
        service.cleanupJob!!.join()
        // Recovery and startup are joined as well, and the final Disconnected, not-running state
        // shows that neither restarted the tunnel after the stop.
        service.recoveryJob!!.join()
        service.startupJob!!.join()
        assertEquals(listOf(VpnState.Disconnected, false), shown().take(2))
    }

    @Test
    fun refreshedWifiGoesToTheWatchdog() {
        start()
        connectivity.removeNetwork(wifi)
        val refreshed = add(102, TRANSPORT_WIFI)
        // A capabilities change on a new Wi-Fi network updates the current network and sets
        // Reconnecting. It starts the watchdog and no recovery job, and the notification still
        // reads Connected to Tokyo.
        callback.onCapabilitiesChanged(refreshed, service.connectivityManager.getNetworkCapabilities(refreshed)!!)
        assertEquals(listOf(VpnState.Reconnecting, true, refreshed, "Connected to Tokyo"), shown())
        assertTrue(service.watchdogJob!!.isActive && service.recoveryJob == null)
    }

    @Test
    fun lostNetworkWithoutReplacementReconnects() {
        start()
        connectivity.removeNetwork(wifi)
        callback.onLost(wifi)
        // The loss is handled in a job. Once it finishes with no replacement network, the session
        // is Reconnecting with no current network, while the transport keeps running.
        runBlocking { service.networkLossJob!!.join() }
        assertEquals(listOf(VpnState.Reconnecting, true, null, "Reconnecting"), shown())
    }

    @Test
    fun replacementInTimeCancelsTheLoss() {
        start()
        connectivity.removeNetwork(wifi)
        callback.onLost(wifi)
        val cellular = add(101, TRANSPORT_CELLULAR)
        callback.onAvailable(cellular)
        // Cellular arriving while the loss job is still pending cancels that job, and the session
        // stays Connected, now on cellular.
        assertTrue(service.networkLossJob!!.isCancelled)
        assertEquals(listOf(VpnState.Connected, true, cellular), shown().take(3))
    }
}
