/*
 * Puts text on the Android clipboard together with its styling. ClipEntries.toClipEntry turns an
 * AnnotatedString into plain-text ClipData, and each span style travels as an Annotation span
 * holding Parcel bytes in Base64. AndroidClipboard.a hands such an entry to the ClipboardManager
 * that AndroidClipboardManager.v looks up. DecodeHelper reads colour and text-unit values back in
 * the order encode writes them.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64

/** A text field's clipboard: Android's ClipboardManager; a(entry) puts an entry on it. */
class AndroidClipboard(context: Context) {
    @JvmField val a = AndroidClipboardManager(context)

    fun a(entry: ClipEntry) = a.v().setPrimaryClip(entry.clipData)
}

class AndroidClipboardManager(private val context: Context) {
    /**
     * Looked up on each call; !! throws if the system has no clipboard service.
     */
    fun v(): ClipboardManager = context.getSystemService(ClipboardManager::class.java)!!
}

class ClipEntry(val clipData: ClipData)

/** Reads the colour and text-unit values of a span style written by [ClipEntries.toClipEntry]. */
class DecodeHelper {
    lateinit var parcel: Parcel

    /**
     * Reads the Long that encode writes for a colour.
     */
    fun decodeColor() = Color(parcel.readLong())

    /**
     * Reads a type byte, then a float, which is the order unit writes them.
     */
    fun decodeTextUnit() = TextUnit(parcel.readByte().toInt(), parcel.readFloat())
}

object ClipEntries {
    /**
     * The text as a clip entry; each span style goes along as an Annotation keyed
     * "androidx.compose.text.SpanStyle": a Parcel in Base64 of tagged fields, as paste reads them.
     */
    @JvmStatic
    fun toClipEntry(text: AnnotatedString): ClipEntry {
        val out = SpannableString(text.text)
        for (span in text.spanStyles) {
            val annotation = Annotation("androidx.compose.text.SpanStyle", encode(span.item))
            // Exclusive at both ends, so the annotation covers exactly the span's range.
            out.setSpan(annotation, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ClipEntry(ClipData.newPlainText("plain text", out))
    }

    private fun encode(style: SpanStyle): String {
        val p = Parcel.obtain()
        fun tag(tag: Int) = p.writeByte(tag.toByte())
        // An unspecified unit writes nothing, not even its tag; otherwise it writes the tag, the
        // type byte and the value float.
        fun unit(tag: Int, unit: TextUnit) = if (unit != TextUnit.Unspecified) { tag(tag); p.writeByte(unit.type.toByte()); p.writeFloat(unit.value) } else Unit
        with(style) {
            // Each field is written only when set, as its tag byte followed by its value, so a
            // style with no fields set gives an empty Parcel.
            if (color != Color.Unspecified) { tag(1); p.writeLong(color.value) }
            unit(2, fontSize)
            fontWeight?.let { tag(3); p.writeInt(it.weight) }
            fontStyle?.let { tag(4); p.writeByte(it.value.toByte()) }
            fontSynthesis?.let { tag(5); p.writeByte(when (it.value) { 65535 -> 1; 1 -> 2; 2 -> 3; else -> 0 }.toByte()) }
            fontFeatureSettings?.let { tag(6); p.writeString(it) }
            unit(7, letterSpacing)
            baselineShift?.let { tag(8); p.writeFloat(it.multiplier) }
            textGeometricTransform?.let { tag(9); p.writeFloat(it.scaleX); p.writeFloat(it.skewX) }
            if (background != Color.Unspecified) { tag(10); p.writeLong(background.value) }
            textDecoration?.let { tag(11); p.writeInt(it.mask) }
            shadow?.let {
                tag(12); p.writeLong(it.color.value)
                // The offset holds two float bit patterns in one Long: the high 32 bits become the
                // first float and the low 32 bits the second.
                p.writeFloat(Float.fromBits((it.offset shr 32).toInt())); p.writeFloat(Float.fromBits(it.offset.toInt()))
                p.writeFloat(it.blurRadius)
            }
        }
        val bytes = p.marshall()
        // The bytes are taken before recycle, since the Parcel goes back to the pool and can't be
        // used after it.
        p.recycle()
        // Flag 0 is Base64.DEFAULT.
        return Base64.encodeToString(bytes, 0)
    }
}
