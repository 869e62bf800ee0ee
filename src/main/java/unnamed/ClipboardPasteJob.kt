/*
 * Runs one of three text-field clipboard actions as a resumable coroutine body, chosen by
 * unitKind. Mode 0 waits on manager.s and may then insert a string into the editor through
 * ApplyEditBlock. Mode 1 removes the selected text and writes it to the clipboard. Mode 2 reads
 * the system clip, rebuilds an AnnotatedString with its Parcel-encoded span styles and splices it
 * into the field. invoke always builds a fresh instance through create and runs it with Unit; step
 * records where a suspended run resumes, and each mode treats a step it does not know as an
 * illegal resume.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ClipboardPasteJob(
    val manager: TextFieldSelectionManager,
    completion: Continuation<Unit>?,
    val unitKind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 is a fresh start, and higher values are set just before a call that may
     * suspend, so the next invokeSuspend call continues past that call.
     */
    var step = 0

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (unitKind) {
            // Every unitKind builds a new instance for the given completion and starts it with
            // Unit; p1 is passed to create, which does not use it.
            0 -> return (create(p2 as Continuation<Unit>, p1) as ClipboardPasteJob).invokeSuspend(Unit)
            1 -> return (create(p2 as Continuation<Unit>, p1) as ClipboardPasteJob).invokeSuspend(Unit)
            else -> return (create(p2 as Continuation<Unit>, p1) as ClipboardPasteJob).invokeSuspend(Unit)
        }
    }

    @Override
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        when (unitKind) {
            // Any unitKind other than 0 or 1 becomes 2 in the copy, which matches the else branch
            // of invokeSuspend.
            0 -> return ClipboardPasteJob(manager, completion as Continuation<Unit>?, 0)
            1 -> return ClipboardPasteJob(manager, completion as Continuation<Unit>?, 1)
            else -> return ClipboardPasteJob(manager, completion as Continuation<Unit>?, 2)
        }
    }

    // mend: Kotlin's invokeSuspend takes a Result; the body below works on the plain value
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

    @Override
    @JvmName("invokeSuspendValue")
    fun invokeSuspend(result: Any?): Any? {
        when (unitKind) {
            0 -> {
                // Mode 0: step 0 starts the work, step 1 resumes after manager.s and goes on to
                // the edit, and step 2 resumes after the edit and only rethrows a failure.
                if (step != 0) {
                    if (step != 1) {
                        if (step == 2) {
                            CommonKt.throwOnFailure(result)
                            return Unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonKt.throwOnFailure(result)
                } else {
                    CommonKt.throwOnFailure(result)
                    // step is set to 1 first so that, if manager.s suspends, the resume goes
                    // straight on to reading the clip below.
                    step = 1
                    if (manager.s(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val clip = TextFieldSelectionManager.a(manager)
                if (clip != null) {
                    // The value from TextFieldSelectionManager.a is read as a String in h and a
                    // packed TextRange in i; a null value or a null editor ends the job with no
                    // edit.
                    val text = clip.h as String
                    val start = (clip.i as TextRange).packedValue
                    val editText = manager.editor
                    if (editText != null) {
                        step = 2
                        // An edit is applied only when the text has at least one character and
                        // TextRange.c is false for the packed range; otherwise outcome is Unit and
                        // the job ends.
                        val notEmpty = text.length != 0 && !TextRange.c(start)
                        val outcome: Any?
                        if (notEmpty) {
                            val inserted = TextEdit(start, null, editText, text)
                            // The edit runs in the editor's own context through withContext, with
                            // this job as the continuation, so a suspension resumes here at step
                            // 2.
                            outcome = BuildersKt.withContext(editText.context, ApplyEditBlock(editText, inserted, null, 14), this)
                        } else {
                            outcome = Unit
                        }
                        if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // Mode 1 has two states: 0 does the work, and 1 resumes after the clipboard write
                // and only rethrows a failure.
                if (step != 0) {
                    if (step != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonKt.throwOnFailure(result)
                    return Unit
                }
                CommonKt.throwOnFailure(result)

                val clip: AnnotatedString?
                if (!TextRange.c(manager.value.selection) && manager.editable && manager.visualTransformation !is PasswordVisualTransformation) {
                    // The selected text is captured before the value is replaced, because the
                    // replacement below drops it from manager.value.
                    clip = CommonKt.getSelectedText(manager.value)

                    val b = manager.value.annotatedString.text.length
                    val annotatedStringBefore = CommonKt.getTextBeforeSelection(
                        manager.value,
                        b
                    )
                    val e = manager.value.annotatedString.text.length
                    val afterString = CommonKt.getTextAfterSelection(manager.value, e)

                    // The new text is the before-part followed directly by the after-part, with
                    // nothing placed between them, unlike the paste branch, which puts the clip
                    // there.
                    val builderBefore = AnnotatedString.Builder(annotatedStringBefore)

                    builderBefore.append(afterString)

                    val mergedString = builderBefore.toAnnotatedString()

                    // The cursor is collapsed at the position TextRange.f gives for the old
                    // selection, which is passed as both ends.
                    val insertPos = TextRange.f(manager.value.selection)

                    val selection = TextRangeKt.i(insertPos, insertPos)

                    val newState = TextFieldSelectionManager.createTextFieldValue(mergedString, selection)

                    // The paste branch ends with the same three steps: value, handle state and
                    // undo flag. Here they run before the clipboard check, so the field changes
                    // even when no clipboard is set.
                    manager.onValueChange(newState)

                    manager.setHandleState(HandleState.None)

                    manager.undoManager.forceNextSnapshot = true
                } else {
                    clip = null
                }

                if (clip != null) {
                    val callback = manager.clipboard
                    if (callback != null) {
                        val clipEntry = ClipEntries.toClipEntry(clip)
                        // step becomes 1 before the write, so a resume only rethrows a failure and
                        // returns Unit.
                        step = 1
                        (callback as AndroidClipboard).a(clipEntry)
                        if (Unit === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Mode 2: step 0 reads the clipboard, step 1 resumes with a ClipEntry or null, and
                // step 2 resumes with the decoded AnnotatedString or null. Every path that gets a
                // non-null text then splices it in below.
                val pasted: Any?
                if (step == 2) {
                    CommonKt.throwOnFailure(result)
                    pasted = result
                } else {
                    val clipResult: Any?
                    if (step == 1) {
                        CommonKt.throwOnFailure(result)
                        clipResult = result
                    } else if (step == 0) {
                        CommonKt.throwOnFailure(result)
                        val callback = manager.clipboard
                        if (callback == null) {
                            return Unit
                        }
                        step = 1

                        // The primary clip is fetched directly and wrapped in a ClipEntry; a null
                        // clip gives null, which ends the job at the check below.
                        val clipData = (callback as AndroidClipboard).a.v().getPrimaryClip()

                        clipResult = if (clipData != null) ClipEntry(clipData) else null
                        if (clipResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    val clipboardContent = clipResult as ClipEntry?
                    if (clipboardContent == null) {
                        return Unit
                    }
                    // step 2 is recorded before decoding, so a resume hands the decoded text
                    // straight to the splice.
                    step = 2

                    var clip: AnnotatedString? = null
                    // Only the first item of the clip is used; an item with no text leaves clip
                    // null and the job ends without changing the field.
                    val text = clipboardContent.clipData.getItemAt(0)
                    if (text != null) {
                        val charSequence = text.getText()
                        if (charSequence != null) {
                            // Only Spanned text can carry styles; other text becomes a plain
                            // AnnotatedString.
                            if (charSequence is Spanned) {
                                val list = ArrayList<AnnotatedString.Range<SpanStyle>>()

                                // All Annotation spans across the whole text are collected, but
                                // only those with the SpanStyle key below are decoded.
                                val spans = charSequence.getSpans(
                                    0,
                                    charSequence.length,
                                    Annotation::class.java
                                )

                                var i = 0

                                val lastIndex = spans.size - 1
                                if (lastIndex >= 0) {
                                    while (true) {

                                        val ann = spans[i]

                                        // An Annotation with any other key adds no range.
                                        if (ann.getKey() == "androidx.compose.text.SpanStyle") {
                                            val start = charSequence.getSpanStart(ann)
                                            val end = charSequence.getSpanEnd(ann)
                                            // The annotation value is Base64 text. Its decoded
                                            // bytes are loaded into a fresh Parcel held by the
                                            // DecodeHelper, whose decodeColor and decodeTextUnit
                                            // read from that Parcel.
                                            val base64 = ann.value
                                            val reader = DecodeHelper()
                                            val parcel = Parcel.obtain()
                                            reader.parcel = parcel
                                            parcel.unmarshall(
                                                Base64.decode(
                                                    base64,
                                                    0
                                                ), 0, Base64.decode(base64, 0).size
                                            )

                                            // Reading must start at the first loaded byte, so the
                                            // position is reset after unmarshall.
                                            parcel.setDataPosition(0)
                                            val source = reader.parcel
                                            // Every attribute starts unset, so a tag missing from
                                            // the payload leaves that attribute Unspecified or
                                            // null in the resulting SpanStyle.
                                            var color = Color.Unspecified
                                            var fontSize = TextUnit.Unspecified
                                            var background = color
                                            var letterSpacing = fontSize
                                            var fontWeight: FontWeight? = null
                                            var fontStyle: FontStyle? = null
                                            var fontSynthesis: FontSynthesis? = null
                                            var fontFeatureSettings: String? = null
                                            var baselineShift: BaselineShift? = null
                                            var textGeometricTransform: TextGeometricTransform? = null
                                            var textDecoration: TextDecoration? = null
                                            var shadow: Shadow? = null
                                            // each entry is a tag byte followed by its value; stop on a truncated entry
                                            while (source.dataAvail() > 1) {
                                                val readByte = source.readByte().toInt()
                                                if (readByte == 1) {
                                                    // Each tag needs its full value before it is read. A
                                                    // color needs 8 bytes, so tag 1 followed by only 4
                                                    // bytes falls to the break below and ends decoding
                                                    // with the attributes read so far.
                                                    if (source.dataAvail() >= 8) {
                                                        color = reader.decodeColor()
                                                        continue
                                                    }
                                                } else if (readByte == 2) {
                                                    if (source.dataAvail() >= 5) {
                                                        fontSize = reader.decodeTextUnit()
                                                        continue
                                                    }
                                                } else if (readByte == 3) {
                                                    if (source.dataAvail() >= 4) {
                                                        val readInt = source.readInt()
                                                        fontWeight = FontWeight(readInt)
                                                        continue
                                                    }
                                                } else if (readByte == 4) {
                                                    if (source.dataAvail() >= 1) {
                                                        val styleByte = source.readByte().toInt()
                                                        // Only byte 1 gives style 1; byte 0 and every other
                                                        // byte give 0.
                                                        val style = if (styleByte == 0 || styleByte != 1) 0 else 1
                                                        fontStyle = FontStyle(style)
                                                        continue
                                                    }
                                                } else if (readByte == 5) {
                                                    if (source.dataAvail() >= 1) {
                                                        val synthesisByte = source.readByte().toInt()
                                                        val synthesis: Int
                                                        // The bytes map as follows: 1 to 65535, 2 to 1, 3 to
                                                        // 2, and 0 or any other byte to 0.
                                                        if (synthesisByte != 0) {
                                                            if (synthesisByte == 1) {
                                                                synthesis = 65535
                                                            } else if (synthesisByte == 3) {
                                                                synthesis = 2
                                                            } else if (synthesisByte == 2) {
                                                                synthesis = 1
                                                            } else {
                                                                synthesis = 0
                                                            }
                                                        } else {
                                                            synthesis = 0
                                                        }
                                                        fontSynthesis = FontSynthesis(synthesis)
                                                        continue
                                                    }
                                                } else {
                                                    if (readByte == 6) {
                                                        fontFeatureSettings = source.readString()
                                                        continue
                                                    }
                                                    if (readByte == 7) {
                                                        if (source.dataAvail() >= 5) {
                                                            letterSpacing = reader.decodeTextUnit()
                                                            continue
                                                        }
                                                    } else if (readByte == 8) {
                                                        if (source.dataAvail() >= 4) {
                                                            val readFloat = source.readFloat()
                                                            baselineShift = BaselineShift(readFloat)
                                                            continue
                                                        }
                                                    } else if (readByte == 9) {
                                                        if (source.dataAvail() >= 8) {
                                                            val readFloat = source.readFloat()
                                                            val readFloat1 = source.readFloat()
                                                            textGeometricTransform = TextGeometricTransform(readFloat, readFloat1)
                                                            continue
                                                        }
                                                    } else {
                                                        // Tag 0 or a tag above 12 consumes only its tag
                                                        // byte, and the loop moves on to the next byte.
                                                        if (readByte != 10) {
                                                            if (readByte == 11) {
                                                                // Tag 11 holds flags, where bit value 2 asks for
                                                                // line-through and bit value 1 for underline.
                                                                if (source.dataAvail() < 4) {
                                                                    break
                                                                }
                                                                val flags = source.readInt()
                                                                val hasLineThrough = if ((flags and 2) != 0) 1 else 0
                                                                val hasUnderline = if ((flags and 1) != 0) 1 else 0
                                                                val lineThrough = TextDecoration.LineThrough
                                                                val underline = TextDecoration.Underline
                                                                // With both bits set, as in flags 3, the two masks
                                                                // are or-ed into one TextDecoration; with one bit
                                                                // the matching constant is used, and with neither
                                                                // TextDecoration.None.
                                                                if (hasLineThrough != 0 && hasUnderline != 0) {
                                                                    val decorations = listOf(lineThrough, underline)
                                                                    var number: Number = 0
                                                                    val size = decorations.size
                                                                    for (index in 0 until size) {
                                                                        val decoration = decorations[index]
                                                                        val intValue = number.toInt()
                                                                        number = decoration.mask or intValue
                                                                    }
                                                                    val intValue = number.toInt()
                                                                    textDecoration = TextDecoration(intValue)
                                                                } else {
                                                                    textDecoration = if (hasLineThrough != 0) lineThrough else if (hasUnderline != 0) underline else TextDecoration.None
                                                                }
                                                            } else if (readByte == 12) {
                                                                // A shadow needs 20 bytes: 8 for its color and 4
                                                                // each for the x offset, the y offset and the blur
                                                                // radius. Fewer bytes end decoding.
                                                                if (source.dataAvail() >= 20) {
                                                                    val shadowColor = reader.decodeColor()
                                                                    val offsetX = source.readFloat()
                                                                    val offsetY = source.readFloat()
                                                                    // The two offsets are packed into one Long, with the
                                                                    // float bits of x in the high 32 bits and those of y
                                                                    // in the low 32; x = 1.0f and y = 0.0f give
                                                                    // 0x3F80000000000000.
                                                                    val offset = (offsetX.toRawBits().toLong() shl 32) or
                                                                        (offsetY.toRawBits().toLong() and 0xffffffffL)
                                                                    val blurRadius = source.readFloat()
                                                                    shadow = Shadow(shadowColor, offset, blurRadius)
                                                                    continue
                                                                }
                                                                break
                                                            }
                                                            continue
                                                        }
                                                        // Tag 10 is the background color, which needs 8
                                                        // bytes just as tag 1 does.
                                                        if (source.dataAvail() >= 8) {
                                                            background = reader.decodeColor()
                                                            continue
                                                        }
                                                    }
                                                }
                                                break
                                            }
                                            // The Parcel is recycled once this span's payload is
                                            // read, whether the loop ended normally or by break.
                                            parcel.recycle()
                                            val spanData = SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, null, background, textDecoration, shadow, 49152)

                                            // The style covers the same character range that the
                                            // annotation spanned in the clipboard text.
                                            list.add(AnnotatedString.Range(start, end, spanData))
                                        }
                                        // The loop walks every span from index 0 to lastIndex; an
                                        // empty span array skips it.
                                        if (i == lastIndex) break
                                        i++
                                    }
                                }

                                val string = charSequence.toString()
                                // With no decoded styles the span list is null, so the text is
                                // built without ranges.
                                val list2 = if (list.isEmpty()) null else list

                                clip = AnnotatedString(list2, string)
                            } else {
                                clip = AnnotatedString(charSequence.toString())
                            }
                        }
                    }
                    pasted = clip
                    if (pasted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                val pastedText = pasted as AnnotatedString?
                if (pastedText == null || !manager.editable) {
                    return Unit
                }

                // The new text is built in this order: the before-selection part, the pasted text
                // with its styles, then the after-selection part.
                val begin = manager.value.annotatedString.text.length
                val afterText = CommonKt.getTextBeforeSelection(
                    manager.value,
                    begin
                )

                val builderBefore2 = AnnotatedString.Builder(afterText)
                builderBefore2.append(pastedText)

                val merged = builderBefore2.toAnnotatedString()

                val end = manager.value.annotatedString.text.length
                val afterPart = CommonKt.getTextAfterSelection(
                    manager.value,
                    end
                )

                val builderAfter = AnnotatedString.Builder(merged)
                builderAfter.append(afterPart)

                val finalString = builderAfter.toAnnotatedString()
                val pos = TextRange.f(manager.value.selection)

                // place the cursor right after the pasted text
                val newLength = pos + pastedText.text.length
                // For pos 5 and a three-character paste the cursor goes to 8, which is passed as
                // both ends.
                val selection = TextRangeKt.i(newLength, newLength)

                val updatedState = TextFieldSelectionManager.createTextFieldValue(finalString, selection)

                manager.onValueChange(updatedState)

                manager.setHandleState(HandleState.None)

                manager.undoManager.forceNextSnapshot = true

                return Unit
            }
        }
    }
}
