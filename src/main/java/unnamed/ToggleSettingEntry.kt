package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Where the toggle setting is changed: stores flag through ContinuationTask kind 0 on the app's dispatcher.
 * Issue 11's entry; to be reconciled with SettingsStore.selectToggle (issue 8), which stores the same key.
 */
fun AppServices.changeToggle(flag: Boolean, scope: CoroutineScope): Job =
    scope.launchBlock(ContinuationTask(this, flag, null, 0), dispatcher())
