/*
 * Runs an update check for one artifact and publishes the result through three mutable states:
 * install info, a status message and the found update. Unless forced, it returns early when no
 * check is due. It stores the check time in the install info before looking at the result, so
 * failed checks are timestamped too. It then clears the update, reports it as already downloaded,
 * or offers it.
 */
package unnamed

class UpdateChecker(
    private val force: Boolean,
    private val checker: Checker,
    private val source: Source,
    private val infoFlow: MutableState<InstallState>,
    private val messageFlow: MutableState<String?>,
    private val scope: CoroutineScopeHolder,
    private val updateFlow: MutableState<InstallSettings?>,
) {
    suspend operator fun invoke(scope: CoroutineScopeHolder) {
        val info = infoFlow.value
        // When force is true, the due check is skipped.
        if (!force && !InstallSettingsLogger.isCheckDue(info, TimeProvider.DEFAULT.now().epochMillis())) {
            return
        }
        val name = info.artifact.name.lowercase()
        messageFlow.value = "Checking $name..."

        val result = checker.check(
            info.artifact,
            source.current(),
        )

        val checkedAt = TimeProvider.DEFAULT.now().epochMillis()
        val updateCheck = InstallState.copyOf(info, 0, checkedAt, null, null, 27).normalized()

        // This uses the scope field, not the invoke parameter that shadows it.
        Launcher.store(this.scope, infoFlow, updateCheck)
        // On failure only the message changes. The update state keeps its earlier value.
        val update = result.getOrElse {
            messageFlow.value = it.message ?: "Update check failed"
            return
        }
        if (!force) {
            // Because && binds tighter than ||, a matching last-seen version suppresses the update
            // only when no check is due. No update, or a matching downloaded version, suppresses
            // it whenever force is false.
            if (!update.updateAvailable ||
                info.downloadedVersion == InstallSettingsLogger.versionOf(update) ||
                info.lastSeenVersion == InstallSettingsLogger.versionOf(update)
                && !InstallSettingsLogger.isCheckDue(info, checkedAt)
            ) {
                updateFlow.value = null
                messageFlow.value = null
                return
            }
        }
        // This reads infoFlow again rather than info, so it sees the value after the store above.
        if (infoFlow.value.downloadedVersion == InstallSettingsLogger.versionOf(update)) {
            updateFlow.value = null
            messageFlow.value = "Latest ${update.artifact.name.lowercase()} is already downloaded"
        } else if (update.updateAvailable) {
            updateFlow.value = update
            messageFlow.value = "${update.artifact.name} update available: ${update.version}"

        } else {
            // This is reached when the check succeeded but reported no update available.
            updateFlow.value = null
            messageFlow.value = "OLDI Мост обновлён"
        }
    }
}
