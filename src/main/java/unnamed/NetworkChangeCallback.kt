/*
 * Decides whether the VPN keeps, moves or recovers its transport when the system reports network
 * changes. onAvailable and onCapabilitiesChanged both go through handleNetworkChange. It compares
 * the service's active upstream with currentNetwork and acts on the VpnSession state. onLost acts
 * only for currentNetwork and starts a delayed networkLossJob, which handleNetworkChange cancels
 * once a usable upstream appears.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobile.Mobile
import org.olcbox.app.vpn.service.OlcboxVpnService

/**
 * Watches the underlying networks usable by the VPN.
 */
internal class NetworkChangeCallback(
    private val vpnService: OlcboxVpnService
) : ConnectivityManager.NetworkCallback() {

    private fun handleNetworkChange(network: Network, event: String) {
        val capabilities = vpnService.connectivityManager.getNetworkCapabilities(network) ?: return
        if (!vpnService.isUsableUpstream(capabilities)) return

        // A usable network is present, so pending loss handling from onLost is dropped before
        // anything else is decided.
        vpnService.networkLossJob?.cancel()

        val activeNetwork = vpnService.findActiveUpstreamNetwork() ?: return

        // Same network as before: only a Connected session with no active startupJob requests
        // recovery, and every case returns here.
        if (vpnService.currentNetwork == activeNetwork) {
            if (VpnSession.state.value is VpnState.Connected) {
                if (vpnService.startupJob?.isActive != true) {
                    OlcboxVpnService.log("Network $event: ${vpnService.getNetName(activeNetwork)}")
                    vpnService.requestTransportRecovery("Network available", false, 1500L)
                }
            }
            return
        }

        // oldNet is read before updateUnderlyingNetwork replaces it, so both transports can be
        // compared below.
        val oldNet = vpnService.currentNetworkTransport
        val newNet = vpnService.transportOrNull(activeNetwork)
        vpnService.updateUnderlyingNetwork(activeNetwork)
        OlcboxVpnService.log("Network $event: ${vpnService.getNetName(activeNetwork)}")
        
        when (VpnSession.state.value) {
            is VpnState.Reconnecting -> {
                if (vpnService.isBenignWifiRefresh(oldNet, newNet)) {
                    OlcboxVpnService.log("Keeping transport on refreshed Wi-Fi network")
                    return
                }
                vpnService.requestTransportRecovery("Upstream network changed", false, 1500L, false)
            }
            is VpnState.Connected -> {
                // Keeps the running transport: status goes to Reconnecting and the watchdog takes
                // over instead of a full recovery.
                if (vpnService.isBenignWifiRefresh(oldNet, newNet) && Mobile.isRunning() && vpnService.canReconnectTransportInPlace()) {
                    vpnService.setStatus(VpnState.Reconnecting)
                    vpnService.updateNotification(vpnService.connectedNotificationText())
                    vpnService.startWatchdog()
                    return
                }
                vpnService.requestTransportRecovery("Upstream network changed", false, 1500L)
            }
            else -> { }
        }
    }

    override fun onAvailable(network: Network) {
        handleNetworkChange(network, "Available")
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Changes on currentNetwork pass even when it is no longer usable, but handleNetworkChange
        // then returns at its own usability check.
        if (network == vpnService.currentNetwork || vpnService.isUsableUpstream(capabilities)) {
            handleNetworkChange(network, "Capabilities")
        }
    }

    override fun onLost(network: Network) {
        OlcboxVpnService.log("Network lost")
        if (network != vpnService.currentNetwork) return

        vpnService.networkLossJob?.cancel()
        vpnService.networkLossJob = vpnService.scope.launch {
            // Waits 1.5 s so a replacement can appear; a usable network reaching
            // handleNetworkChange cancels this job first.
            delay(1_500L)
            val active = vpnService.findActiveUpstreamNetwork()
            if (active != null && vpnService.currentNetwork != active) {
                vpnService.updateUnderlyingNetwork(active)
                vpnService.requestTransportRecovery(
                    "Network handover (Cellular <-> Wi-Fi)", 
                    false, 
                    1500L
                )
                return@launch
            }

            // No other upstream was found, so the underlying network is cleared and recovery is
            // left to the watchdog.
            vpnService.setStatus(VpnState.Reconnecting)
            vpnService.updateUnderlyingNetwork(null)
            vpnService.updateNotification("Reconnecting")
            vpnService.startWatchdog()
        }
    }
}
