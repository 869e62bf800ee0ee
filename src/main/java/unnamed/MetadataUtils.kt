package unnamed

import android.hardware.camera2.CameraCharacteristics

/** A camera's metadata. */
interface CameraMetadata

/** Camera metadata read by key. */
interface CameraMetadataReader : CameraMetadata {
    fun <T> get(key: CameraCharacteristics.Key<T>): T?
}

/** A camera's characteristics, read by key. */
class CameraMetadataView(private val characteristics: CameraCharacteristics) : CameraMetadataReader {
    override operator fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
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
