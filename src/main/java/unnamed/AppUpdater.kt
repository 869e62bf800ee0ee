package unnamed

import android.content.Context

/**
 * The app's update flow for an artifact: checks the release server, then downloads and installs the
 * update the check found. Its states are what the update screen shows.
 */
class AppUpdater(
    private val context: Context,
    artifact: AppInfo,
    private val services: AppServices,
    private val installLauncher: MutableProvider,
    private val scope: CoroutineScopeHolder,
) {
    val installState = y72(InstallState(artifact))
    val message = y72<String?>(null)
    val update = y72<InstallSettings?>(null)
    val progress = y72<Float?>(null)
    val installResult = y72<Boolean?>(null)
    val installing = y72<Boolean?>(null)

    suspend fun check(force: Boolean) =
        UpdateChecker(force, Checker(AppHttp.client), Source(context), installState, message, scope, update)(scope)

    suspend fun install(found: InstallSettings) {
        val downloader = ApkDownloader(context, DownloadClient(0, services))
        runBlock(DownloadAndInstallJob(downloader, context, found, installLauncher, message, progress, installState, scope, installResult, installing, null), scope)
    }

    /** Checks, then downloads and installs what the check found. */
    suspend fun run(force: Boolean) {
        check(force)
        install(update.value ?: return)
    }
}
