/*
 * Shows the VPN session's state on a quick-settings tile while the system has the tile listening.
 * onStartListening starts collecting VpnSession.state; on each state it bumps the shared
 * stateVersion counter and runs a block with that state. onStopListening cancels that collection,
 * and onDestroy cancels the whole scope.
 */
package org.olcbox.app

import android.service.quicksettings.TileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ContinuationHandle
import unnamed.SuspendActionContinuation
import unnamed.VpnSession
import unnamed.runBlock

/** The quick-settings tile: while it is listening it shows the VPN session's state. */
class QuickSettingsTileService : TileService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private var listening: Job? = null

    override fun onStartListening() {
        super.onStartListening()
        // Cancels a collection left over from an earlier start, so at most one runs at a time.
        listening?.cancel()
        listening = scope.launch {
            VpnSession.state.collect {
                stateVersion++
                runBlock(SuspendActionContinuation(this@QuickSettingsTileService, null as ContinuationHandle?, 15), it)
            }
        }
    }

    override fun onStopListening() {
        listening?.cancel()
        listening = null
        super.onStopListening()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** How many session states the tile has shown. */
        @JvmField
        @Volatile
        var stateVersion = 0
    }
}
