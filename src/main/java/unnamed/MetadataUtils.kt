package unnamed

import android.hardware.camera2.CameraCharacteristics

/** A camera's metadata. */
interface v00

/** Camera metadata read by key. */
interface ex : v00 {
    fun <T> c(key: CameraCharacteristics.Key<T>): T?
}

/** A camera's characteristics, read by key. */
class CameraMetadataView(private val characteristics: CameraCharacteristics) : ex {
    operator fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)

    override fun <T> c(key: CameraCharacteristics.Key<T>) = get(key)
}

/** The 3A modes a camera lists. A missing list reads as {0}: only OFF (0 for AE, AF and AWB). */
object MetadataUtils {
    private fun modes(metadata: CameraMetadataView, key: CameraCharacteristics.Key<IntArray>) =
        (metadata[key] ?: intArrayOf(0)).toList()

    @JvmStatic
    fun afModes(metadata: CameraMetadataView) = modes(metadata, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)

    @JvmStatic
    fun awbModes(metadata: CameraMetadataView) = modes(metadata, CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES)

    /** [mode] if the camera lists it, else AE on (1) if listed, else OFF (0). */
    @JvmStatic
    fun supportedAeMode(metadata: CameraMetadataView, mode: Int): Int {
        val modes = modes(metadata, CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)
        return if (mode in modes) mode else if (1 in modes) 1 else 0
    }
}
