/*
 * Checks that the quick-settings tile mirrors the shared VPN session state while the service is
 * listening. It also checks that the tile stops following the state after listening stops.
 */
package unnamed

import android.service.quicksettings.Tile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.olcbox.app.QuickSettingsTileService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TileServiceTest {
    @After
    fun reset() {
        // The session state is shared across tests, so it is set back to Disconnected after each
        // one.
        VpnSession.state.value = VpnState.Disconnected
    }

    @Test
    fun tileFollowsTheSessionWhileListening() {
        val service = Robolectric.buildService(QuickSettingsTileService::class.java).create().get()
        service.onStartListening()
        val tile = service.qsTile
        fun shown() = listOf(tile.state, tile.label, tile.contentDescription, tile.subtitle)

        VpnSession.state.value = VpnState.Connected
        assertEquals(listOf(Tile.STATE_ACTIVE, "olcbox VPN", "Connected", "Connected"), shown())
        VpnSession.state.value = VpnState.Connecting
        // Connecting shows the tile as active, like Connected, but with its own text; Reconnecting
        // reads the same as Connecting.
        assertEquals(listOf(Tile.STATE_ACTIVE, "olcbox VPN", "Connecting…", "Connecting…"), shown())
        VpnSession.state.value = VpnState.Reconnecting
        assertEquals("Connecting…", tile.contentDescription)
        // An error status shows the tile as inactive and Disconnected.
        VpnSession.state.value = ErrorStatus("No active location")
        assertEquals(listOf(Tile.STATE_INACTIVE, "olcbox VPN", "Disconnected", "Disconnected"), shown())

        service.onStopListening()
        VpnSession.state.value = VpnState.Connected
        // After onStopListening, a change to Connected no longer reaches the tile, which stays
        // inactive.
        assertEquals(Tile.STATE_INACTIVE, tile.state)
    }
}
