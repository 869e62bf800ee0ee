/*
 * Robolectric tests of camera-mode helpers, run on metadata built from shadow camera
 * characteristics with chosen auto-exposure modes.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class BridgeCameraTest {
    /**
     * With no modes given the key stays unset, and the helpers then read the camera as offering
     * only mode 0.
     */
    private fun camera(vararg ae: Int) = CameraMetadataView(ShadowCameraCharacteristics.newCameraCharacteristics().also {
        if (ae.isNotEmpty()) shadowOf(it).set(CONTROL_AE_AVAILABLE_MODES, ae)
    })

    @Test
    fun selectsTheModeElseOnElseOff() {
        // Asking for 2 when the camera lists 0 and 1 falls back to 1; with only 0 listed it falls
        // back to 0.
        assertEquals(1, BridgeUtils.selectSupportedMode(camera(0, 1), 2))
        assertEquals(0, BridgeUtils.selectSupportedMode(camera(0), 2))
        assertEquals(listOf(0), BridgeUtils.getAeAvailableModes(camera()))
        assertEquals(listOf(0), MetadataUtils.awbModes(camera()))
    }

    @Test
    fun externalFlashAeNeedsMode5AndApi28() {
        // Support is reported only when 5 is among the listed modes.
        assertEquals(listOf(true, false), listOf(camera(1, 5), camera(1)).map(BridgeUtils::isAutoExposureModeSupported))
        // At SDK 27, even a camera listing 5 is reported unsupported.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            assertEquals(false, BridgeUtils.isAutoExposureModeSupported(camera(1, 5)))
        } finally {
            // Resetting the static field in finally keeps a failed assertion from leaving SDK 27
            // in place for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
