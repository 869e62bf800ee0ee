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

/** The 3A modes a camera lists, read through [BridgeUtils]' camera helpers (a missing list reads as {0}). */
object MetadataUtils {
    @JvmStatic
    fun afModes(metadata: CameraMetadataView): List<Int> = BridgeUtils.getAfAvailableModes(metadata)

    @JvmStatic
    fun awbModes(metadata: CameraMetadataView): List<Int> = BridgeUtils.getAwbAvailableModes(metadata)

    /** [mode] if the camera lists it, else AE on (1) if listed, else OFF (0). */
    @JvmStatic
    fun supportedAeMode(metadata: CameraMetadataView, mode: Int) = BridgeUtils.selectSupportedMode(metadata, mode)
}
