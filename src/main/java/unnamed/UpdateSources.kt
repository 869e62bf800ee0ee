package unnamed

import android.content.Context
import java.io.IOException
import java.net.URL
import java.time.Instant
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks a release server for the latest release of an artifact. The server serves
 * `<address>/<name>.properties` with `version` and `apk` (the APK's URL, absolute or relative to it).
 */
class Checker(private val http: HttpClient) {
    suspend fun check(artifact: AppInfo, address: String): Result<InstallSettings> = withContext(Dispatchers.IO) {
        runCatching {
            val url = "$address/${artifact.name.lowercase()}.properties"
            val connection = http.get(url)
            try {
                if (connection.responseCode != 200) throw IOException("Update server answered ${connection.responseCode}")
                val release = Properties().apply { connection.inputStream.use { load(it) } }
                val version = release.getProperty("version")
                val apk = URL(URL(url), release.getProperty("apk")).toString()
                InstallSettings(artifact, AppInfo(artifact.name, version, apk), isNewer(version, artifact.version))
            } finally {
                connection.disconnect()
            }
        }
    }
}

/** Whether [version] is newer than [current], by their dot-separated numbers (2.0 is 2.0.0). */
private fun isNewer(version: String, current: String): Boolean {
    val (a, b) = listOf(version, current).map { v -> v.split('.').map { it.toInt() } }
    val diff = (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }
    return (diff.firstOrNull { it != 0 } ?: 0) > 0
}

/** The release server's address: the `update_server` setting (unset, a check fails on the empty address). */
class Source(private val context: Context) {
    fun current(): String =
        SettingsStoreKt.getDataStore(context).prefs.getString(SERVER.name, null) ?: ""

    companion object {
        @JvmField val SERVER = PreferenceKey("update_server")
    }
}

/** The clock the update check reads. */
object TimeProvider {
    val DEFAULT get() = this

    fun now(): Instant = Instant.now()
}

fun Instant.epochMillis(): Long = toEpochMilli()
