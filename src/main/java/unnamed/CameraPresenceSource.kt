package unnamed

import android.content.Context
import android.hardware.camera2.CameraManager

/** The device's cameras, read from Android's CameraManager and published (case 13). */
class CameraPresenceSource(context: Context) {
    @JvmField val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /** The last published list, null after a failed read; [error] is that failure. */
    @Volatile var cameras: List<*>? = null
        private set
    @Volatile var error: Throwable? = null
        private set

    fun publish(cameras: List<*>?, error: Throwable?) {
        this.cameras = cameras
        this.error = error
    }

    /** Reads the camera list again; the result completes with it. */
    suspend fun fetchData(): PendingResult {
        val result = PendingResult()
        runBlock(SuspendActionContinuation(this, result, null as ContinuationHandle?, 13), null)
        return result
    }
}

/** A camera by its system id, with the physical camera behind it and its metadata when known. */
class CameraIdentifier(val id: String, val physicalId: String?, @JvmField val metadata: CameraMetadataView?) {
    init {
        require(id.isNotBlank()) { "Blank camera id" }
    }

    override fun toString() = id
}
