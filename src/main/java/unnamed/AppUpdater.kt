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
    val installState = MutableState(InstallState(artifact))
    val message = MutableState<String?>(null)
    val update = MutableState<InstallSettings?>(null)
    val progress = MutableState<Float?>(null)
    val installResult = MutableState<Boolean?>(null)
    val installing = MutableState<Boolean?>(null)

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
