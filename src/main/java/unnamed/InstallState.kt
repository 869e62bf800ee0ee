package unnamed

/** An app build: its name, version and, for a release, where its APK is served. */
class AppInfo(val name: String, val version: String, val url: String = "")

/** What a check found: the release of the artifact and whether it is an update. */
class InstallSettings(val artifact: AppInfo, val appInfo: AppInfo, val updateAvailable: Boolean) {
    val version get() = appInfo.version
}

/** The update state of an artifact: when it was last checked and which release was downloaded and seen. */
class InstallState(
    val artifact: AppInfo,
    val checkIntervalMillis: Long = 24 * 60 * 60 * 1000L,
    val lastCheckedAt: Long? = null,
    val downloadedVersion: String? = null,
    val lastSeenVersion: String? = null,
) {
    /** The state as it is stored; its fields need no change. */
    fun normalized() = this

    companion object {
        /** A copy with the given fields; a set bit i of [keep] keeps field i (0 the artifact) as it was. */
        fun copy(state: InstallState, interval: Long, checkedAt: Long?, downloaded: String?, lastSeen: String?, keep: Int) =
            InstallState(
                state.artifact,
                if (keep and 2 != 0) state.checkIntervalMillis else interval,
                if (keep and 4 != 0) state.lastCheckedAt else checkedAt,
                if (keep and 8 != 0) state.downloadedVersion else downloaded,
                if (keep and 16 != 0) state.lastSeenVersion else lastSeen,
            )

        fun copyOf(state: InstallState, interval: Long, checkedAt: Long?, downloaded: String?, lastSeen: String?, keep: Int) =
            copy(state, interval, checkedAt, downloaded, lastSeen, keep)
    }
}

object InstallSettingsLogger {
    /** Due when the artifact was never checked or its check interval has passed since the last check. */
    fun isCheckDue(state: InstallState, now: Long): Boolean {
        val last = state.lastCheckedAt ?: return true
        return now - last >= state.checkIntervalMillis
    }

    /** The release version an update is known by, as the download records it and the check compares it. */
    fun versionOf(update: InstallSettings): String = update.version

    fun describe(update: InstallSettings): String = versionOf(update)
}
