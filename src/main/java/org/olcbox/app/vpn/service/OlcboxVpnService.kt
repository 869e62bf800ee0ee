/*
 * Runs the VPN as a foreground service. A start command, including the null intent of a sticky
 * restart, goes to startTunnel: it takes the next number from generation, holds a wake lock for up
 * to a minute and launches TunnelStartCoroutine. Recovery and watchdog jobs restart through
 * startTunnel as rebinds. reconnectTransport and startFullTunnel bring the transport up and end in
 * connected, which sets the shared VpnSession state and the notification. A stop command bumps
 * generation, cancels the pending jobs and runs stopTransportProcesses with all three flags set.
 * The companion's current lets the static log reach the live instance.
 */
package org.olcbox.app.vpn.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import mobile.Mobile
import unnamed.BackgroundTask
import unnamed.CommonKt
import unnamed.ErrorStatus
import unnamed.LocationConfig
import unnamed.LocationRepository
import unnamed.NetworkChangeCallback
import unnamed.StopServiceContinuation
import unnamed.TunnelStartCoroutine
import unnamed.VpnSession
import unnamed.VpnState

/**
 * The VPN service: a start command brings up the tunnel of the active location on the olcRTC
 * transport ([Mobile]), a stop command takes it down; it follows the upstream network and keeps a log.
 */
class OlcboxVpnService : VpnService() {
    /**
     * Unconfined runs each launched coroutine on the calling thread until it first suspends. The
     * SupervisorJob keeps one failed child from cancelling the others, and onDestroy cancels them
     * all.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    val tunnelMutex = Mutex()
    /**
     * Each start pre-increments it and each stop increments it, so after a stop or a later start,
     * an earlier start's number no longer equals it.
     */
    @Volatile var generation = 0L
    val repository by lazy { LocationRepository(this) }
    val connectivityManager: ConnectivityManager by lazy { getSystemService(ConnectivityManager::class.java)!! }
    @Volatile var networkLossJob: Job? = null
    @Volatile var currentNetwork: Network? = null
    @Volatile var currentNetworkTransport: Int? = null
    @Volatile var startupJob: Job? = null
    @Volatile var cleanupJob: Job? = null
    @Volatile var recoveryJob: Job? = null
    @Volatile var watchdogJob: Job? = null
    @Volatile var vpnInterface: ParcelFileDescriptor? = null
    /**
     * Null until registerNetworkMonitor runs; onDestroy unregisters it only when set.
     */
    private var networkCallback: NetworkChangeCallback? = null
    private var tunnelConfig: LocationConfig? = null
    /**
     * Every read and write locks on the list itself, because log can be called from any thread
     * while the file thread copies it.
     */
    val logLines = ArrayList<String>()
    /**
     * A single daemon thread, so log-file writes run one at a time in the order queued and never
     * keep the process alive.
     */
    val fileWorker: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "olcbox-log").apply { isDaemon = true } }
    val wakeLock: PowerManager.WakeLock by lazy {
        // Not reference counted, so one release frees it however often startTunnel acquired it.
        // Each timed acquire also lets it lapse a minute later if nothing releases it.
        getSystemService(PowerManager::class.java)!!.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "olcbox:tunnel").apply { setReferenceCounted(false) }
    }

    override fun onCreate() {
        super.onCreate()
        // Set here so log can reach this instance; until then log drops its lines.
        current = this
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)!!
                .createNotificationChannel(NotificationChannel(CHANNEL, "VPN", NotificationManager.IMPORTANCE_LOW))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as from a sticky restart, is not a stop and starts the tunnel.
        if (intent?.action == ACTION_STOP) {
            log("Stop requested")
            // Makes the number of any start still in progress stale.
            generation++
            listOf(recoveryJob, watchdogJob, networkLossJob).forEach { it?.cancel() }
            // The explicit form with stopRequested, dropped and isClosed all true: stop the
            // transport, close the interface, then end the session and the service. The lambda
            // hands it this coroutine's continuation.
            cleanupJob = scope.launch { suspendCoroutineUninterceptedOrReturn { stopTransportProcesses(true, true, true, it) } }
        } else {
            startTunnel(false, false, false)
        }
        // If the system kills the service it may recreate it with a null intent, which starts the
        // tunnel again.
        return START_STICKY
    }

    override fun onDestroy() {
        networkCallback?.let(connectivityManager::unregisterNetworkCallback)
        // Cancels every job before the transport and the interface are torn down below.
        scope.cancel()
        Mobile.stop()
        // An ErrorStatus stays in place so the failure is still shown.
        if (VpnSession.state.value !is ErrorStatus) setStatus(VpnState.Disconnected)
        vpnInterface?.close()
        releaseWakeLock()
        // A newer instance may already have set current, so clear it only while it is still this
        // one.
        if (current === this) current = null
        fileWorker.shutdown()
        super.onDestroy()
    }

    private fun startTunnel(rebind: Boolean, preserve: Boolean, forceStop: Boolean) {
        // For example, with generation at 4, this start becomes number 5 and generation is 5.
        val startGeneration = ++generation
        wakeLock.acquire(60_000L)
        startupJob = scope.launch { TunnelStartCoroutine(this@OlcboxVpnService, rebind, startGeneration, preserve, forceStop)(this) }
    }

    /**
     * The suspend form for callers inside a coroutine; isClosed is false here, so it never ends
     * the service.
     */
    suspend fun stopTransportProcesses(stopRequested: Boolean, dropped: Boolean) {
        suspendCoroutineUninterceptedOrReturn<Unit> { stopTransportProcesses(stopRequested, dropped, false, it) }
    }

    /**
     * Stops the transport when [stopRequested] (Mobile.stop runs on a worker thread that is waited for
     * off the caller's thread); [dropped] also closes the VPN interface, [isClosed] also ends the session
     * and the service. The explicit form of a suspend fun with [StopServiceContinuation] as its frame: a
     * resume re-enters with all flags false and the frame holds the real ones.
     */
    fun stopTransportProcesses(stopRequested: Boolean, dropped: Boolean, isClosed: Boolean, continuation: Continuation<*>): Any? {
        // A set sign bit in stateBits marks a resumption: clear it and go on with the frame's
        // saved state. Anything else gets a fresh frame wrapping the caller's continuation.
        val frame = if (continuation is StopServiceContinuation && continuation.stateBits and Int.MIN_VALUE != 0) {
            continuation.apply { stateBits -= Int.MIN_VALUE }
        } else {
            StopServiceContinuation(this, continuation)
        }
        when (frame.stateBits) {
            0 -> {
                CommonKt.throwOnFailure(frame.lastResult)
                // The flags are saved in the frame because a resume re-enters with every argument
                // false.
                frame.stopRequested = stopRequested
                frame.dropped = dropped
                frame.isClosed = isClosed
                if (stopRequested) {
                    // Mobile.stop runs on its own thread so a slow stop cannot hold the caller's
                    // thread.
                    val worker = thread(name = "olcRTC stop") { Mobile.stop() }
                    frame.worker = worker
                    // Set before the join starts, so the resume comes back into case 1.
                    frame.stateBits = 1
                    val outcome = suspend { withContext(Dispatchers.IO) { worker.join() } }.startCoroutineUninterceptedOrReturn(frame)
                    // When the join suspends, the marker goes up to the caller, and the frame
                    // later resumes this function.
                    if (outcome === COROUTINE_SUSPENDED) return outcome
                }
            }
            // Resumed after the join: a failure is thrown here; otherwise the saved flags carry on
            // below.
            1 -> CommonKt.throwOnFailure(frame.lastResult)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // worker is set only when stopRequested was true, so this logs only after a real stop.
        if (frame.worker != null) log("olcRTC stopped")
        // Forgetting the interface makes the next startFullTunnel build a new one, even on a
        // rebind.
        if (frame.dropped) {
            vpnInterface?.close()
            vpnInterface = null
        }
        // Sets Disconnected even over an error state, then drops the foreground notification and
        // stops the service.
        if (frame.isClosed) {
            setStatus(VpnState.Disconnected)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        return Unit
    }

    fun registerNetworkMonitor() {
        if (networkCallback != null) return
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        networkCallback = NetworkChangeCallback(this).also { connectivityManager.registerNetworkCallback(request, it) }
    }

    fun updateUnderlyingNetwork(network: Network?) {
        currentNetwork = network
        // Null when there is no network, or when it has none of Wi-Fi, cellular or Ethernet.
        currentNetworkTransport = network?.let(::transportOrNull)
        // Tells the system which network carries the tunnel; a null network passes null.
        setUnderlyingNetworks(network?.let { arrayOf(it) })
    }

    /** The first network that can carry the tunnel. */
    @Suppress("DEPRECATION")
    fun findActiveUpstreamNetwork(): Network? =
        connectivityManager.allNetworks.firstOrNull { connectivityManager.getNetworkCapabilities(it)?.let(::isUsableUpstream) == true }

    /**
     * NOT_VPN excludes VPN networks, this one included, so the tunnel is never carried over
     * itself.
     */
    fun isUsableUpstream(capabilities: NetworkCapabilities) =
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)

    /**
     * Checks Wi-Fi, then cellular, then Ethernet, and returns the first one the network has.
     * Returns null when the network has none of them or reports no capabilities.
     */
    fun transportOrNull(network: Network): Int? =
        connectivityManager.getNetworkCapabilities(network)?.let { caps -> listOf(TRANSPORT_WIFI, TRANSPORT_CELLULAR, TRANSPORT_ETHERNET).firstOrNull(caps::hasTransport) }

    fun getNetName(network: Network) = when (transportOrNull(network)) {
        TRANSPORT_WIFI -> "Wi-Fi"
        TRANSPORT_CELLULAR -> "Cellular"
        TRANSPORT_ETHERNET -> "Ethernet"
        else -> "Other"
    }

    /** A new Wi-Fi network in place of a Wi-Fi one. */
    fun isBenignWifiRefresh(oldTransport: Int?, newTransport: Int?) = oldTransport == TRANSPORT_WIFI && newTransport == TRANSPORT_WIFI

    /**
     * The transport must be running to reconnect, and the interface must exist to carry it.
     */
    fun canReconnectTransportInPlace() = Mobile.isRunning() && vpnInterface != null

    fun reconnectTransport(location: LocationConfig, startGeneration: Long) {
        log("Reconnecting olcRTC in place (start $startGeneration)")
        // Keeps the existing interface and only reconnects the transport with the location's JSON.
        Mobile.reconnect(location.toJson())
        connected(location)
    }

    /** Establishes the VPN interface routing all traffic (kept on a rebind) and starts the transport. */
    fun startFullTunnel(location: LocationConfig, startGeneration: Long, rebind: Boolean, forceStop: Boolean) {
        log("Starting olcRTC for ${location.displayName()} (start $startGeneration)")
        // A rebind shows Reconnecting, which is the state startWatchdog looks for.
        setStatus(if (rebind) VpnState.Reconnecting else VpnState.Connecting)
        updateNotification("Connecting")
        if (forceStop) Mobile.stop()
        // A rebind keeps an existing interface. A fresh start, or a rebind with no interface,
        // closes any old one and builds another.
        if (!rebind || vpnInterface == null) {
            vpnInterface?.close()
            vpnInterface = Builder().setSession("olcbox")
                .addAddress(InetAddress.getByName(TUN_ADDRESS), 32)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .establish() ?: return setStatus(ErrorStatus("VPN not permitted"))
        }
        Mobile.start(location.toJson())
        connected(location)
    }

    private fun connected(location: LocationConfig) {
        tunnelConfig = location
        setStatus(VpnState.Connected)
        updateNotification(connectedNotificationText())
    }

    fun setStatus(state: VpnState) {
        VpnSession.state.value = state
    }

    fun updateNotification(text: String) {
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(this, CHANNEL)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        // Each call posts notification 1 again as the foreground notification, replacing its text.
        startForeground(1, builder.setSmallIcon(android.R.drawable.ic_lock_lock).setContentTitle("olcbox VPN").setContentText(text).build())
    }

    fun connectedNotificationText() = "Connected to ${tunnelConfig?.displayName()}"

    fun releaseWakeLock() {
        // Releasing a lock that is not held throws, so it checks first.
        if (wakeLock.isHeld) wakeLock.release()
    }

    /** Restarts the tunnel (as a rebind) after [delayMs], replacing a recovery still waiting. */
    fun requestTransportRecovery(reason: String, preserve: Boolean, delayMs: Long, forceStop: Boolean = true) {
        log("Recovery requested: $reason")
        // Replaces a recovery still waiting out its delay; a tunnel start it already launched is
        // not undone.
        recoveryJob?.cancel()
        recoveryJob = scope.launch {
            delay(delayMs)
            startTunnel(true, preserve, forceStop)
        }
    }

    /** Requests a recovery when the session is still reconnecting after [delayMs]. */
    fun startWatchdog(delayMs: Long = 10_000L) {
        watchdogJob?.cancel()
        watchdogJob = scope.launch {
            delay(delayMs)
            // For example, still Reconnecting after the default 10000 ms gives a recovery with no
            // delay, preserve false and forceStop true.
            if (VpnSession.state.value is VpnState.Reconnecting) requestTransportRecovery("Watchdog", false, 0L)
        }
    }

    companion object {
        const val ACTION_STOP = "org.olcbox.app.vpn.STOP"
        private const val CHANNEL = "vpn"
        /**
         * The interface's own address, added with a /32 prefix.
         */
        private const val TUN_ADDRESS = "10.111.0.2"
        private const val LOG_FILE_LINES = 200

        @Volatile
        private var current: OlcboxVpnService? = null

        /** Appends a line to the running service's log; its background thread then writes the log file. */
        @JvmStatic
        fun log(message: String) {
            // With no running service, the line is dropped.
            val service = current ?: return
            synchronized(service.logLines) { service.logLines.add(message) }
            // Each line queues a full rewrite of the log file on the single file thread.
            service.fileWorker.execute { BackgroundTask(LOG_FILE_LINES, 3, service, File(service.filesDir, "service.log")).call() }
        }

        /** Writes the last [count] lines of the service's log to [file]. */
        @JvmStatic
        fun runFileTask(service: OlcboxVpnService, file: File, count: Int): Any {
            // Copies the last count lines under the lock, then writes outside it, replacing the
            // file; each line ends in a newline. With fewer lines than count, all of them are
            // written.
            file.writeText(synchronized(service.logLines) { service.logLines.takeLast(count) }.joinToString("") { "$it\n" })
            return Unit
        }
    }
}
