/*
 * Tests copy, cut and paste on a text field selection manager against the Robolectric clipboard.
 * Each test builds a manager over a fresh field value on an unconfined dispatcher. Right after the
 * call it checks the clipboard text, the field text and the selection.
 */
package unnamed

import android.content.ClipData
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextFieldClipboardTest {
    private val clipboard = AndroidClipboard(RuntimeEnvironment.getApplication())

    private fun field(text: AnnotatedString, start: Int, end: Int = start) = TextFieldSelectionManager(
        TextFieldValue(text, TextRangeKt.i(start, end)), clipboard, CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext
    )

    private fun clipText() = clipboard.a.v().primaryClip?.getItemAt(0)?.text?.toString()

    private fun TextFieldSelectionManager.shows(text: String, cursor: Int) {
        assertEquals(text, value.annotatedString.text)
        assertEquals(TextRangeKt.i(cursor, cursor), value.selection)
    }

    @Test
    fun copyPutsTheSelectionOnTheClipboardAndWithTheFlagMovesTheCursorToItsEnd() {
        val kept = field(AnnotatedString("Hello world"), 6, 11)
        // Without the flag, copy leaves the 6..11 selection as it was.
        kept.copy(false)
        assertEquals("world", clipText())
        assertEquals(TextRangeKt.i(6, 11), kept.value.selection)
        // With the flag set, the selection collapses to its end, 11.
        field(AnnotatedString("Hello world"), 6, 11).apply { copy(true) }.shows("Hello world", 11)
    }

    @Test
    fun passwordFieldCopiesAndCutsNothingAndReadOnlyFieldIsNotCut() {
        // A password transformation blocks both copy and cut, so the clipboard stays empty and the
        // text is unchanged.
        val password = field(AnnotatedString("secret"), 0, 6).apply { visualTransformation = PasswordVisualTransformation() }
        password.copy()
        password.cut()
        assertNull(clipText())
        assertEquals("secret", password.value.annotatedString.text)
        // A read-only field keeps its text on cut, and the null clip shows that it puts nothing on
        // the clipboard either.
        val readOnly = field(AnnotatedString("Hello world"), 6, 11).apply { editable = false }
        readOnly.cut()
        assertEquals("Hello world", readOnly.value.annotatedString.text)
        assertNull(clipText())
    }

    @Test
    fun cutRemovesTheSelectionAndLeavesTheCursorAtItsStart() {
        // The selection is given reversed, 11 to 6; cut still removes "world" and leaves the
        // cursor at the lower end, 6.
        val manager = field(AnnotatedString("Hello world"), 11, 6)
        manager.cut()
        manager.shows("Hello ", 6)
        assertEquals("world", clipText())
        // Cut asks the undo manager to take a fresh snapshot on the next change.
        assertEquals(true, manager.undoManager.forceNextSnapshot)
    }

    @Test
    fun pasteInsertsPlainTextAtTheSelectionAndAnEmptyClipboardChangesNothing() {
        val manager = field(AnnotatedString("Hello world"), 6)
        // Paste with an empty clipboard keeps both the text and the cursor.
        manager.paste()
        manager.shows("Hello world", 6)
        clipboard.a.v().setPrimaryClip(ClipData.newPlainText("", "big "))
        manager.paste()
        // Four characters inserted at 6 move the cursor to 10.
        manager.shows("Hello big world", 10)
    }

    @Test
    fun styledCopyPastesBackWithItsSpan() {
        val red = Color(0xFFFF0000L shl 32)
        val style = SpanStyle(red, TextUnit.Unspecified, FontWeight(700), null, null, null, null, TextUnit.Unspecified, null, null, null, Color.Unspecified, TextDecoration.Underline, null, 0)
        // Copying all 11 characters includes the styled span at 6..11.
        field(AnnotatedString(listOf(AnnotatedString.Range(6, 11, style)), "Hello world"), 0, 11).copy()
        val target = field(AnnotatedString("> "), 2)
        target.paste()
        val span = target.value.annotatedString.spanStyles.single()
        // Pasted at 2, the span shifts by 2 from 6..11 to 8..13. Colour, weight and decoration
        // survive, and the unset font style stays null.
        assertEquals(listOf(8, 13), listOf(span.start, span.end))
        assertEquals(listOf(red, FontWeight(700), TextDecoration.Underline, null), listOf(span.item.color, span.item.fontWeight, span.item.textDecoration, span.item.fontStyle))
    }

    @Test
    fun handedBackTextReplacesItsRangeUnlessEmpty() {
        val manager = field(AnnotatedString("Hello world"), 6, 11)
        manager.replaceSelection()
        // Empty handed-back text leaves the field and its 6..11 selection untouched.
        manager.handBack("", TextRangeKt.i(6, 11))
        assertEquals(TextRangeKt.i(6, 11), manager.value.selection)
        manager.replaceSelection()
        // Non-empty text replaces 6..11 and leaves the cursor after it, at 11.
        manager.handBack("there", TextRangeKt.i(6, 11))
        manager.shows("Hello there", 11)
    }
}
