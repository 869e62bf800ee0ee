/*
 * Downloads an app package and hands it to the system installer while keeping UI state up to date.
 * A first run checks, on API 26 and later, that the app may install packages. It then reports
 * through statusText and progress while ApkDownloader.download runs, and a failure ends in a
 * toast. On success it records the file, updates installState through Launcher.update, builds a
 * FileProvider content Uri for the file by hand and launches an install intent through
 * installLauncher. step and apkFile carry the job across the two points where it may suspend.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DownloadAndInstallJob(
    val downloader: ApkDownloader,
    val activityContext: Context,
    val settings: InstallSettings,
    val installLauncher: MutableProvider,
    val statusText: MutableState<String?>,
    val progress: MutableState<Float?>,
    val installState: MutableState<InstallState>,
    val scope: CoroutineScopeHolder,
    val resultState: MutableState<Boolean?>,
    val busy: MutableState<Boolean?>,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var apkFile: File? = null

    var step = 0

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke runs a new instance that carries the same captured states and starts at step
        // 0.
        return (create(p2 as Continuation<Unit>, p1) as DownloadAndInstallJob).invokeSuspend(Unit)
    }

    @Override
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return DownloadAndInstallJob(downloader = downloader, activityContext = activityContext, settings = settings, installLauncher = installLauncher, statusText = statusText, progress = progress, installState = installState, scope = scope, resultState = resultState, busy = busy, completion = completion as Continuation<Unit>?)
    }

    // mend: Kotlin's invokeSuspend takes a Result; the body below works on the plain value
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

    @Override
    @JvmName("invokeSuspendValue")
    fun invokeSuspend(result: Any?): Any? {
        val info = settings.appInfo
        val ctx = activityContext
        val file: File
        if (step == 2) {
            // resumed after the install state was updated
            file = apkFile!!
            CommonKt.throwOnFailure(result)
        } else {
            val downloadResult: Any?
            if (step == 1) {
                // resumed with the download result
                CommonKt.throwOnFailure(result)
                downloadResult = (result as Result<*>).value
            } else if (step == 0) {
                CommonKt.throwOnFailure(result)
                if (Build.VERSION.SDK_INT >= 26) {
                    // Without install permission the job opens the system screen for this package,
                    // shows the status in a toast and ends without downloading, so a retry has to
                    // start the job again.
                    if (!downloader.appContext.getPackageManager().canRequestPackageInstalls()) {
                        val appContext = downloader.appContext
                        try {
                            val intent = Intent(
                                "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                Uri.parse("package:" + appContext.getPackageName())
                            ).addFlags(268435456)
                            appContext.startActivity(intent)
                        } catch (e: Throwable) {
                            // the message below still asks the user to allow installs
                        }
                        statusText.value = "\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 Demo Hub \u0443\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0442\u044c \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0443"
                        Toast.makeText(ctx, statusText.value, 1).show()
                        return Unit
                    }
                }
                progress.value = 0.0f
                statusText.value = "Downloading ${info.name}..."
                // The listener receives the progress state. step is set to 1 first, so a suspended
                // download resumes with its result in the step 1 branch.
                val listener = ProgressListener(progress, 9)
                step = 1
                downloadResult = downloader.download(info, listener, this)
                if (downloadResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // download returns Failure for any exception. An error here ends the job with its
            // message, or with 'unknown error' when the message is null, and clears progress.
            val error = Result.exceptionOrNull(downloadResult)
            if (error != null) {
                val msg = error.message
                statusText.value = "Download failed: " + (msg ?: "unknown error")
                progress.value = null

                Toast.makeText(ctx, statusText.value, 1).show()
                return Unit
            }
            file = downloadResult as File
            statusText.value = "Installing ${info.name}"
            val newState = InstallState.copy(installState.value, 0, null, InstallSettingsLogger.describe(settings), InstallSettingsLogger.describe(settings), 7)
            // The file is kept in apkFile because locals do not survive a suspension; the step 2
            // branch reads it back.
            apkFile = file
            step = 2
            Launcher.update(scope, installState, newState)
            if (Unit === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        resultState.value = null
        progress.value = null
        busy.value = true
        val fp = downloader.appContext
        val packageName = fp.getPackageName()
        val config = FileProvider.getPathStrategy(fp, "$packageName.fileprovider", 0)
        // If the canonical path cannot be resolved, the file goes to Log2.fail and the job returns
        // null without launching anything.
        val filePath = try {
            file.getCanonicalPath()
        } catch (e: IOException) {
            Log2.fail(file, "Failed to resolve canonical path for ")
            return null
        }
        // pick the configured root with the longest path that contains the file
        var bestEntry: Map.Entry<String, File>? = null
        val iter = config.mRoots.entries.iterator()
        while (true) {
            val expected = iter.hasNext()
            if (!expected) {
                break
            }
            val entry = iter.next()
            val rootPath = entry.value.path
            val trimmedPath = FileProvider.removeTrailingSlash(filePath)
            // The trailing slash is removed and one '/' is appended, so root /a/b matches
            // /a/b/c.apk but not /a/bc.apk.
            val startsWith = trimmedPath.startsWith(FileProvider.removeTrailingSlash(rootPath) + "/")
            if (startsWith) {
                if (bestEntry == null || rootPath.length > bestEntry.value.path.length) {
                    bestEntry = entry
                }
            }
        }
        if (bestEntry != null) {
            val rootPath2 = bestEntry.value.path
            // The suffix is the file path after the root and its separator, so root /a/b and file
            // /a/b/u/c.apk give u/c.apk; a root that already ends in '/' skips only its own
            // length.
            val canonicalSuffix = if (rootPath2.endsWith("/")) {
                filePath.substring(rootPath2.length)
            } else {
                filePath.substring(rootPath2.length + 1)
            }
            val rootEncoded = Uri.encode(bestEntry.key)
            // Slashes in the suffix stay unencoded so the Uri keeps its directories. The path
            // becomes the encoded root key, then '/', then the suffix.
            val pathEncoded = Uri.encode(canonicalSuffix, "/")
            val pathStr = "$rootEncoded/$pathEncoded"
            val uri = Uri.Builder().scheme("content").authority(config.mAuthority).encodedPath(pathStr).build()
            val name = file.getName()
            val intent = Intent("android.intent.action.INSTALL_PACKAGE")
            intent.setData(uri)
            intent.putExtra("android.intent.extra.RETURN_RESULT", true)
            intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
            // The extension test ignores case, so APP.APK also gets the package-archive type;
            // setDataAndType below sets the same Uri again together with this type.
            val type = if (!name.endsWith(".apk", true)) "application/octet-stream" else "application/vnd.android.package-archive"
            intent.setDataAndType(uri, type)
            intent.addFlags(268435456)
            intent.addFlags(1)
            installLauncher.launch(intent)
            return Unit
        }
        // If no root contains the file, no Uri can be built, so the path goes to Log2.fail and the
        // job returns null.
        Log2.fail(filePath, "Failed to find configured root that contains ")
        return null
    }
}
