package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel

/**
 * A text field's value with its copy, cut and paste actions, each a job launched in the field's scope;
 * edits handed back for the selection (e.g. by a text-processing app) arrive through [handBack] and are
 * applied in editContext.
 */
class TextFieldSelectionManager(
    var value: TextFieldValue,
    val clipboard: AndroidClipboard?,
    private val scope: CoroutineScope,
    editContext: CoroutineContext? = null
) {
    var editable = true
    var visualTransformation: Any? = null
    val undoManager = UndoManager()
    @JvmField var handleState = HandleState.None
    val editor = editContext?.let { TextFieldEditor(it, this) }
    private val handedBack = Channel<Replacement>(Channel.CONFLATED)
    private var received: Replacement? = null

    fun onValueChange(value: TextFieldValue) {
        this.value = value
    }

    fun setHandleState(state: HandleState) {
        handleState = state
    }

    fun copy(cancelSelection: Boolean = true) = launch(ContinuationTask(this, cancelSelection, null, 1))

    fun cut() = launch(ClipboardPasteJob(this, null, 1))

    fun paste() = launch(ClipboardPasteJob(this, null, 2))

    /** Replaces the range handed back next with its text. */
    fun replaceSelection() = launch(ClipboardPasteJob(this, null, 0))

    fun handBack(text: String, range: Long) {
        handedBack.trySend(Replacement(text, TextRange(range)))
    }

    private fun launch(job: Function2<Any?, Any?, Any?>) = scope.launchBlock(job, start = CoroutineStart.UNDISPATCHED)

    /** Explicit form of waiting for the next handed-back text, which [a] then gives. */
    @Suppress("UNCHECKED_CAST")
    fun s(continuation: Continuation<*>): Any? =
        (suspend { received = handedBack.receive() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    companion object {
        @JvmStatic fun a(manager: TextFieldSelectionManager) = manager.received

        @JvmStatic fun createTextFieldValue(text: AnnotatedString, selection: Long) = TextFieldValue(text, selection)
    }
}

/** Handed-back text h and the [TextRange] i it replaces. */
class Replacement(@JvmField val h: Any?, @JvmField val i: Any?)

enum class HandleState { None }

class UndoManager {
    /** Whether the next change is kept as its own undo step. */
    var forceNextSnapshot = false
}

/** Marks a field whose text is shown masked: nothing of it is copied or cut. */
class PasswordVisualTransformation

/** A field's editor: edits apply to the manager's value in [context]. */
class TextFieldEditor(@JvmField val context: CoroutineContext, val manager: TextFieldSelectionManager)

/** The editor's value with range replaced by text and then selection, or with null the cursor after the text. */
class TextEdit(range: Long, selection: TextRange?, editor: TextFieldEditor, text: String) {
    val value: TextFieldValue

    init {
        val old = editor.manager.value
        val start = TextRange.f(range)
        val builder = AnnotatedString.Builder(old.annotatedString.subSequence(0, start))
        builder.append(AnnotatedString(text))
        builder.append(old.annotatedString.subSequence(TextRange.e(range), old.annotatedString.text.length))
        val cursor = start + text.length
        value = TextFieldValue(builder.toAnnotatedString(), selection?.packedValue ?: TextRangeKt.i(cursor, cursor))
    }
}

/** Suspend block applying [edit] to [editor] (kind 14, the only one). */
class ApplyEditBlock(val editor: TextFieldEditor, val edit: TextEdit, completion: Continuation<*>?, val kind: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p2 as Continuation<*>, p1) as ApplyEditBlock).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> = ApplyEditBlock(editor, edit, completion, kind)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        editor.manager.onValueChange(edit.value)
        return Unit
    }
}
