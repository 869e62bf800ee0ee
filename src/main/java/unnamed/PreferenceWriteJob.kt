/*
 * Coroutine block that takes a PreferenceEditor as its first argument and sets SELECTED_TOGGLE to
 * flag on it.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Suspend block over a [PreferenceEditor] that writes flag under [SettingsKeys.SELECTED_TOGGLE] (kind 0, the only one). */
class PreferenceWriteJob(val flag: Boolean, completion: Continuation<*>?, val kind: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var editor: PreferenceEditor? = null

    /**
     * Builds a fresh job bound to this editor through create, then runs it at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>, p1) as PreferenceWriteJob).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> =
        PreferenceWriteJob(flag, completion, kind).also { it.editor = value as PreferenceEditor }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A job resumed with a failure rethrows it here, before anything is written.
        result.getOrThrow()
        editor!![SettingsKeys.SELECTED_TOGGLE] = flag
        return Unit
    }
}
