package unnamed

/** Text with span styles over ranges of it. */
class AnnotatedString(spanStyles: List<Range<SpanStyle>>?, val text: String) {
    constructor(text: String) : this(null, text)

    val spanStyles: List<Range<SpanStyle>> = spanStyles ?: emptyList()

    /** The text from start to end, with the parts of the spans that fall inside it. */
    fun subSequence(start: Int, end: Int): AnnotatedString {
        val spans = spanStyles.filter { it.start < end && it.end > start }
            .map { Range(maxOf(it.start, start) - start, minOf(it.end, end) - start, it.item) }
        return AnnotatedString(spans, text.substring(start, end))
    }

    class Range<T>(val start: Int, val end: Int, val item: T)

    class Builder(text: AnnotatedString) {
        private val text = StringBuilder(text.text)
        private val spans = ArrayList(text.spanStyles)

        fun append(more: AnnotatedString) {
            val offset = text.length
            text.append(more.text)
            more.spanStyles.mapTo(spans) { Range(it.start + offset, it.end + offset, it.item) }
        }

        fun toAnnotatedString() = AnnotatedString(spans, text.toString())
    }
}

/** A range of text; packed as start in the high and end in the low 32 bits of a long. */
class TextRange(val packedValue: Long) {
    companion object {
        private fun start(packed: Long) = (packed shr 32).toInt()

        private fun end(packed: Long) = packed.toInt()

        /** Whether the range is empty. */
        @JvmStatic fun c(packed: Long) = start(packed) == end(packed)

        /** The larger end. */
        @JvmStatic fun e(packed: Long) = maxOf(start(packed), end(packed))

        /** The smaller end. */
        @JvmStatic fun f(packed: Long) = minOf(start(packed), end(packed))
    }
}

object TextRangeKt {
    /** The packed range from start to end. */
    @JvmStatic fun i(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** What a text field holds: its text and its selection (a packed [TextRange]). */
class TextFieldValue(val annotatedString: AnnotatedString, val selection: Long)
