package unnamed

import android.content.res.FontScaleConverter
import android.os.Build

/** A display's density and font scale; [converter] turns font sizes (sp) into dp. */
class FontScaledDensity(density: Float, fontScale: Float, @JvmField val converter: SpToDpConverter) : DensityValue(density, fontScale)

/** Turns a font size in sp into dp. */
fun interface SpToDpConverter {
    fun convertSpToDp(sp: Float): Float
}

/** Scales font sizes by the font scale alone. */
class LinearFontScaleConverter(private val fontScale: Float) : SpToDpConverter {
    override fun convertSpToDp(sp: Float) = sp * fontScale
}

object FontScaleConverters {
    /** The platform's non-linear converter for [fontScale] (API 34+), or null where scaling stays linear. */
    @JvmStatic
    fun forScale(fontScale: Float): SpToDpConverter? {
        if (Build.VERSION.SDK_INT < 34) return null
        val platform = FontScaleConverter.forScale(fontScale) ?: return null
        return SpToDpConverter { platform.convertSpToDp(it) }
    }
}
