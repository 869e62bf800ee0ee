package unnamed

/** A colour packed in a long; g is "unspecified". */
open class Color(val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        val Unspecified = Color(16L)
    }
}

/** A text size or spacing: type 1 sp, 2 em; [Unspecified] has none. */
data class TextUnit(val type: Int, val value: Float) {
    companion object {
        val Unspecified = TextUnit(0, Float.NaN)
    }
}

data class FontWeight(val weight: Int)

/** 0 normal, 1 italic. */
data class FontStyle(val value: Int)

/** Which font traits may be synthesized: 0 none, 1 weight, 2 style, 65535 all. */
data class FontSynthesis(val value: Int)

data class BaselineShift(val multiplier: Float)

data class TextGeometricTransform(val scaleX: Float, val skewX: Float)

/** Lines drawn with the text, as a mask: 1 underline, 2 line-through. */
data class TextDecoration(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

/** offset packs x (high) and y (low 32 bits) as float bits. */
data class Shadow(val color: Color, val offset: Long, val blurRadius: Float)

/** The style of a span of text; null or unspecified fields leave the text's own. Font family and locale are not kept. */
class SpanStyle(
    val color: Color, val fontSize: TextUnit, val fontWeight: FontWeight?, val fontStyle: FontStyle?,
    val fontSynthesis: FontSynthesis?, fontFamily: Any?, val fontFeatureSettings: String?, val letterSpacing: TextUnit,
    val baselineShift: BaselineShift?, val textGeometricTransform: TextGeometricTransform?, localeList: Any?,
    val background: Color, val textDecoration: TextDecoration?, val shadow: Shadow?, defaults: Int
)
