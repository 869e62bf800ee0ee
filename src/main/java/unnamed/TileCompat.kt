/*
 * Static helpers read a tile service's quick-settings tile and switch its state between active and
 * inactive, and supply the tile's label and status texts. Each text is a fixed string, and the
 * context passed in goes unused.
 */
package unnamed

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

object TileCompat {
    @JvmStatic
    fun getTile(service: TileService): Tile? = service.qsTile

    @JvmStatic
    fun markActive(tile: Tile) {
        // Sets only the tile's local state; the shown tile changes after updateTile is called on
        // it.
        tile.state = Tile.STATE_ACTIVE
    }

    @JvmStatic
    fun markInactive(tile: Tile) {
        tile.state = Tile.STATE_INACTIVE
    }
}

/** The tile's texts. */
object TileTexts {
    @JvmStatic
    fun label(context: android.content.Context): String = "olcbox VPN"

    @JvmStatic
    fun runningDescription(context: android.content.Context): String = "Connected"

    @JvmStatic
    fun busyDescription(context: android.content.Context): String = "Connecting…"

    @JvmStatic
    fun stoppedDescription(context: android.content.Context): String = "Disconnected"
}
