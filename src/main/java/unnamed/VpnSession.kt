package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state of the VPN service, as the quick-settings tile reads it. */
abstract class ServiceState

interface ServiceRunning

interface ServiceStarting

interface ServicePending

/** The VPN session's states. */
sealed class VpnState : ServiceState() {
    object Disconnected : VpnState()

    object Connecting : VpnState(), ServiceStarting

    object Reconnecting : VpnState(), ServicePending

    object Connected : VpnState(), ServiceRunning
}

/** The session stopped on an error. */
data class ErrorStatus(val message: String) : VpnState()

/** The one VPN session of the app: the service writes its state, the tile shows it. */
object VpnSession {
    @JvmField
    val state = MutableStateFlow<VpnState>(VpnState.Disconnected)
}
