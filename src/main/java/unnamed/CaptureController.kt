package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps a camera's 3A settings (AE, AF, AWB modes) and submits them to its current capture session:
 * SuspendActionContinuation case 17 submits them, case 16 takes the template from the use cases.
 */
class CaptureController(@JvmField val camera: CameraIdentifier, private val scope: CoroutineScope) {
    @JvmField val lock = Any()
    @JvmField var session: CameraSession? = null
    @JvmField var sessionId = 0L
    /** 0 auto, 1 on, 2 off. */
    @JvmField var flashMode = 2
    @JvmField var templateType = 1
    @JvmField var torchEnabled = false
    @JvmField var aeOverride: Int? = null
    /** Results that complete when the next settings are applied. */
    @JvmField val pendingResults = mutableSetOf<PendingResult>()
    @Volatile var failure: Throwable? = null
        private set

    /** An override wins; torch or flash off need plain AE on (1), auto flash 2, flash on 3. */
    fun resolveAeMode(flashMode: Int, torchEnabled: Boolean, aeOverride: Int?): Int =
        aeOverride ?: if (torchEnabled) 1 else when (flashMode) { 0 -> 2; 1 -> 3; else -> 1 }

    /** Fails the controller and, with the same error, the results still pending. */
    fun fail(error: Throwable) {
        failure = error
        synchronized(lock) { pendingResults.toList().also { pendingResults.clear() } }.forEach { it.completeExceptionally(error) }
    }

    /** Submits the settings again for the current session. */
    fun refresh() {
        val request = SessionRequest(synchronized(lock) { sessionId })
        scope.launch { applySettings(request) }
    }

    /** Submits the settings if the request's session is current; the result completes once they are. */
    suspend fun applySettings(request: SessionRequest): PendingResult {
        val applied = PendingResult()
        synchronized(lock) { pendingResults.add(applied) }
        runBlock(SuspendActionContinuation(null as ContinuationHandle?, this, request, 17), null)
        return applied
    }

    /** Takes the session template from the use cases now attached; an empty set changes nothing. */
    suspend fun useCases(entries: Set<UseCaseEntry>) {
        runBlock(SuspendActionContinuation(null as ContinuationHandle?, entries, this, 16), null)
    }
}

/** Asks for the settings of one capture session, by its id. */
class SessionRequest(@JvmField val sessionId: Long)

class CameraUnavailableException(message: String) : Exception(message)

/** The only priority and options settings are submitted with. */
enum class RequestPriority { DEFAULT }

enum class RequestOptions { DEFAULT_OPTIONS }
