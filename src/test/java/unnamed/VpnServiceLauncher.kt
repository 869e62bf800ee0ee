/*
 * Runs the VPN service once under Robolectric as a standalone program, showing a start and a stop.
 * An optional location from the location system property is added and made active. The service is
 * then started and its startup job awaited. A stop intent follows and its cleanup job is awaited,
 * with the session state and transport state printed after each step and the service log printed
 * at the end. The shadowed VPN builder lets the service establish an interface without a real VPN
 * backend.
 */
package unnamed

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking
import mobile.Mobile
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.olcbox.app.vpn.service.OlcboxVpnService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Robolectric has no VPN backend: establish gives a temp file's descriptor as the interface. */
@Implements(VpnService.Builder::class)
class EstablishShadow {
    /**
     * Returns a read-write descriptor on a fresh temp file, deleted when the JVM exits, so the
     * service gets a usable descriptor.
     */
    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null).apply { deleteOnExit() }, ParcelFileDescriptor.MODE_READ_WRITE)
}

/** The program's start (README; not a test): the service's start and stop, with -Dlocation=name,server,protocol,transport. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EstablishShadow::class])
class VpnServiceLauncher {
    /**
     * An ErrorStatus prints its message, and any other state prints its class's simple name.
     */
    private fun state() = VpnSession.state.value.let { (it as? ErrorStatus)?.message ?: it.javaClass.simpleName } + ", transport running: " + Mobile.isRunning()

    @Test
    fun run(): Unit = runBlocking {
        val controller = Robolectric.buildService(OlcboxVpnService::class.java).create()
        val service = controller.get()
        // Only a value with exactly four comma-separated parts is used; otherwise the service
        // starts with whatever location is already stored. A zero from addLocation is reported as
        // not added; any other result makes the last entry of the loaded list active.
        System.getProperty("location").orEmpty().split(",").takeIf { it.size == 4 }?.let { (name, server, protocol, transport) ->
            if (service.repository.addLocation(name, mapOf("server" to server, "protocol" to protocol, "transport" to transport)) == 0) println("Location $name not added: it needs a server, protocol and transport")
            else service.repository.setActiveLocation(service.repository.loadLocations().locations.last().id)
        }
        controller.startCommand(0, 1)
        service.startupJob?.join()
        println("Started: ${state()} ${Mobile.config() ?: ""}")
        controller.withIntent(Intent(OlcboxVpnService.ACTION_STOP)).startCommand(0, 2)
        service.cleanupJob?.join()
        println("Stopped: ${state()}\nLog:\n" + service.logLines.joinToString("\n"))
        controller.destroy()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The process exits with 0 only when the run passed, and every failure's trace is
            // printed first.
            val result = JUnitCore.runClasses(VpnServiceLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
