/*
 * Starts or reconnects the VPN tunnel for one start request, identified by startGeneration. It
 * first waits up to 12 seconds for a previous cleanup job, cancelling it and stopping transport
 * processes if it has not finished. Unless rebinding, it then registers the network monitor and
 * sets the upstream network. Under tunnelMutex it drops the request if the service generation has
 * moved on; otherwise it reconnects in place or starts the full tunnel for the active location, or
 * reports an error when none is complete. The wake lock is released at the end only while this
 * request is still the current generation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.olcbox.app.vpn.service.OlcboxVpnService

class TunnelStartCoroutine(
    private val vpnService: OlcboxVpnService,
    private val rebind: Boolean,
    private val startGeneration: Long,
    private val preserve: Boolean,
    private val forceStop: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val previous = vpnService.cleanupJob
            if (previous != null && previous.isActive) {
                OlcboxVpnService.log(
                    "Waiting for previous olcRTC cleanup"
                )
                val finished = withTimeoutOrNull(12000L) {
                    previous.join()
                    true
                }
                // withTimeoutOrNull yields null on timeout, so any value other than true means the
                // join did not complete.
                if (finished != true) {
                    OlcboxVpnService.log(
                        "Previous olcRTC cleanup is still pending; forcing transport cleanup"
                    )
                    previous.cancel(null)
                    vpnService.stopTransportProcesses(true, false)
                }
            }
            if (!rebind) {
                vpnService.registerNetworkMonitor()
                vpnService.updateUnderlyingNetwork(vpnService.findActiveUpstreamNetwork())
            }
            vpnService.tunnelMutex.withLock {
                scope.coroutineContext.ensureActive()
                // A newer start request superseded this one.
                if (startGeneration != vpnService.generation) {
                    return
                }
                val location = (vpnService.repository as LocationRepository).getActiveLocation()?.config()?.normalized()
                if (location != null && location.isComplete()) {
                    // An in-place reconnect is used only for a rebind with preserve false, and
                    // only when the service reports that it can reconnect; every other case starts
                    // the full tunnel.
                    if (rebind && !preserve && vpnService.canReconnectTransportInPlace()) {
                        vpnService.reconnectTransport(location, startGeneration)
                    } else {
                        vpnService.startFullTunnel(
                            location,
                            startGeneration,
                            rebind,
                            forceStop
                        )
                    }
                } else {
                    vpnService.setStatus(ErrorStatus("No active location"))
                    vpnService.updateNotification("Add a location first")
                    vpnService.stopTransportProcesses(true, false)
                }
            }
        } finally {
            if (startGeneration == vpnService.generation) {
                vpnService.releaseWakeLock()
            }
        }
    }
}
