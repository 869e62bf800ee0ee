/*
 * Checks under Robolectric how capture settings are built from fake camera characteristics and
 * submitted to a session. The camera helper lists AE modes 1 and one chosen mode, the given AF
 * modes and AWB mode 1. The controller helper wires in a session whose id is 7 and sets flash mode
 * 0. The sent helper reads back the AE, AF and AWB modes of every submitted request. The tests
 * compare those triples to show when a requested mode is kept and when it falls back because the
 * camera does not list it.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics as CC
import android.hardware.camera2.CaptureRequest as CR
import android.util.Range
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CameraControlTest {
    private fun camera(ae: Int, vararg af: Int) = ShadowCameraCharacteristics.newCameraCharacteristics().also {
        shadowOf(it).set(CC.CONTROL_AE_AVAILABLE_MODES, intArrayOf(1, ae))
        shadowOf(it).set(CC.CONTROL_AF_AVAILABLE_MODES, af)
        shadowOf(it).set(CC.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(1))
    }

    private fun controller(s: CoroutineScope, c: CC = camera(1, 1, 4)) = CaptureController(
        ValueHelpers.createCameraIdentifier("0", null, CameraMetadataView(c)), s).apply { session = CameraSession(); sessionId = 7; flashMode = 0 }

    private fun sent(c: CaptureController) = c.session!!.submitted.map { listOf(it[CR.CONTROL_AE_MODE], it[CR.CONTROL_AF_MODE], it[CR.CONTROL_AWB_MODE]) }

    @Test
    fun appliesSettingsToTheCurrentSessionOnly() = runBlocking {
        val c = controller(this)
        // A request for session 7 matches the controller's sessionId, so its future is already
        // done when it returns.
        assertEquals(true, c.applySettings(SessionRequest(7)).isDone) // AE 2 unlisted gives 1
        // Session 6 differs from the current id 7, so nothing more is submitted and sent still
        // holds a single triple.
        c.applySettings(SessionRequest(6))
        assertEquals(listOf(listOf(1, 4, 1)), sent(c))
        // With no session the returned future fails. The expected message sits on the cause of the
        // exception thrown by get.
        c.session = null
        val failed = c.applySettings(SessionRequest(7))
        assertEquals("Camera is not active.", runCatching { failed.get(1, TimeUnit.SECONDS) }.exceptionOrNull()!!.cause!!.message)
    }

    @Test
    fun requestedModesWhenListed() = runBlocking {
        val c = controller(this, camera(2, 1, 3))
        // The camera lists AE 2 and AF 1 and 3. With templates 3 and then 1 every requested mode
        // is listed and kept, which gives the triples (2,3,1) and (2,1,1).
        for (t in listOf(3, 1)) c.apply { templateType = t }.applySettings(SessionRequest(7))
        assertEquals(listOf(listOf(2, 3, 1), listOf(2, 1, 1)), sent(c))
    }

    @Test
    fun rangeAbove30IsHighSpeed() = runBlocking {
        // Builds one use-case entry per range. The expected results treat a range with an upper
        // bound above 30 as high speed and a range of 30 to 30 as not high speed.
        suspend fun high(vararg r: Range<Int>) = ConfigSource().isHighSpeed(r.map { UseCaseEntry(SessionSpec(1, it)) })
        assertEquals(listOf(true, false), listOf(high(Range(30, 60), Range(15, 60)), high(Range(30, 30))))
    }

    @Test
    fun cameraListSkipsABadId() = runBlocking {
        val source = CameraPresenceSource(RuntimeEnvironment.getApplication())
        // The blank id is registered between two valid ids. The expected list holds only 0 and 1,
        // and fetchData must return the same list object that is stored in cameras.
        for (id in listOf("0", " ", "1")) shadowOf(source.cameraManager).addCamera(id, camera(1))
        assertSame(source.fetchData().get(), source.cameras)
        assertEquals(listOf("0", "1"), source.cameras!!.map { "$it" }.sorted())
    }

    @Test
    fun newTemplateRefreshesOnce() = runBlocking {
        val c = controller(this)
        // The same template-3 use case is applied twice, with a yield after each so the launched
        // work can run. A single submitted request shows that repeating the template does not
        // refresh again.
        repeat(2) { c.useCases(setOf(UseCaseEntry(SessionSpec(3, Range(30, 30))))); yield() }
        assertEquals(3, c.templateType)
        assertEquals(listOf(listOf(1, 4, 1)), sent(c)) // AF 3 unlisted gives 4
    }

    @Test
    fun attachGivesTheHostsSession() = runBlocking {
        val host = SessionHost(SessionHandle())
        // attach must give the resolver the same session instance that the host holds.
        val resolver = SessionConfigResolver(setOf<Any>(), true).also { host.attach(it) }
        assertSame(host.session, resolver.session)
    }
}
