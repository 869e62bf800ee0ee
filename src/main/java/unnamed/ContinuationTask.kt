/*
 * Runs one of two small coroutine bodies, chosen by unitKind. Mode 0 stores the boolean bool
 * through PreferencesKt.edit on the data store of the AppServices held in value. Mode 1 copies the
 * selected text of the TextFieldSelectionManager held in value to its clipboard, first collapsing
 * the selection when bool is true. invoke builds a fresh instance through create and starts it
 * with Unit, and step marks where a suspended run resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContinuationTask(
    val value: Any?,
    val bool: Boolean,
    completion: Continuation<Unit>?,
    val unitKind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var step = 0

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (unitKind) {
            0 -> return (create(p2 as Continuation<Unit>, p1) as ContinuationTask).invokeSuspend(Unit)
            else -> return (create(p2 as Continuation<Unit>, p1) as ContinuationTask).invokeSuspend(Unit)
        }
    }

    @Override
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        when (unitKind) {
            0 -> {
                // create casts value to the type its mode needs, so an instance built with the
                // wrong kind of value fails here.
                val worker = this.value as AppServices
                val completion1 = completion as Continuation<Unit>?
                val workerJob = ContinuationTask(worker, bool, completion1, 0)
                return workerJob
            }

            else -> {
                val clipboardSource = this.value as TextFieldSelectionManager
                val completion1 = completion as Continuation<Unit>?
                val clipboardPasteJob = ContinuationTask(clipboardSource, bool, completion1, 1)
                return clipboardPasteJob
            }
        }
    }

    // mend: Kotlin's invokeSuspend takes a Result; the body below works on the plain value
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

    @Override
    @JvmName("invokeSuspendValue")
    fun invokeSuspend(result: Any?): Any? {
        when (unitKind) {
            0 -> {
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonKt.throwOnFailure(result)
                } else {
                    CommonKt.throwOnFailure(result)
                    val context = (value as AppServices).context
                    val it = SettingsStoreKt.getDataStore(context)
                    val writeJob = PreferenceWriteJob(bool, null, 0)
                    // step is set to 1 before edit, so a suspended write resumes by only
                    // rethrowing a failure and returning Unit.
                    step = 1
                    if (PreferencesKt.edit(it, writeJob, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                val clipboardSource = value as TextFieldSelectionManager
                val it = bool

                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonKt.throwOnFailure(result)
                    return Unit
                }
                CommonKt.throwOnFailure(result)

                var annotated: AnnotatedString? = null

                // Nothing is copied when TextRange.c is true for the selection or the field uses a
                // password transformation. Unlike the removing mode of ClipboardPasteJob, copying
                // does not require the field to be editable.
                if (TextRange.c(
                        clipboardSource.value.selection
                    ) || clipboardSource.visualTransformation is PasswordVisualTransformation
                ) {
                    annotated = null
                } else {
                    annotated = CommonKt.getSelectedText(clipboardSource.value)
                    if (it) {
                        // collapse the selection to its end after copying
                        val end = TextRange.e(
                            clipboardSource.value.selection
                        )
                        val state = TextFieldSelectionManager.createTextFieldValue(
                            clipboardSource.value.annotatedString,
                            TextRangeKt.i(end, end)
                        )
                        // The selection changes before the clipboard is checked, so with bool true
                        // it collapses even when no clipboard is set.
                        clipboardSource.onValueChange(state)
                        clipboardSource.setHandleState(HandleState.None)
                    }
                }
                if (annotated == null) {
                    return Unit
                }

                val callback = clipboardSource.clipboard
                if (callback == null) {
                    return Unit
                }

                val clipboardContent = ClipEntries.toClipEntry(annotated)
                // Because step is 1 before the write, a resume only rethrows a failure and returns
                // Unit.
                step = 1
                (callback as AndroidClipboard).a(clipboardContent)
                if (Unit === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
