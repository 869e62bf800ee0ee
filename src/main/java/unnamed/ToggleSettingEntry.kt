package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Where the app changes the toggle setting: stores flag through ContinuationTask kind 0 on the app's dispatcher. */
fun AppServices.changeToggle(flag: Boolean, scope: CoroutineScope): Job =
    scope.launchBlock(ContinuationTask(this, flag, null, 0), dispatcher())
