/*
 * Runs an app download as a hand-built suspending state machine. download keeps its progress in a
 * DownloadContinuation frame, hands a DownloadWorkerJob to withContext on the dispatcher taken
 * from client.services, and on resumption returns the File that was produced. An exception on
 * either pass is returned wrapped in Failure rather than thrown.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ApkDownloader(context: Context, val client: DownloadClient) {
    val appContext: Context = context.applicationContext

    fun download(info: AppInfo?, listener: ProgressListener?, continuation: Continuation<*>): Serializable? {
        // reuse the frame when this call is being resumed
        val frame: DownloadContinuation
        if (continuation is DownloadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Clearing the sign bit leaves the plain state number, so the checks below see 0 for a
            // first call and 1 for a resume.
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = DownloadContinuation(this, continuation)
        }
        var outcome = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                CommonKt.throwOnFailure(outcome)
            } catch (e: Throwable) {
                return Failure(e)
            }
        } else {
            CommonKt.throwOnFailure(outcome)
            try {
                val dispatcher = (client.services as AppServices).dispatcher()
                val workerJob = DownloadWorkerJob(this, info, null, listener, dispatcher)
                // The label is set before withContext so that, if it suspends, the frame re-enters
                // this method in state 1 with the worker's result in frame.result.
                frame.label = 1
                outcome = BuildersKt.withContext(dispatcher, workerJob, frame)
            } catch (e: Throwable) {
                return Failure(e)
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED as Serializable
            }
        }
        return try {
            outcome as File?
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
