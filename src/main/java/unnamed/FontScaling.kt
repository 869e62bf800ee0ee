package unnamed

import android.content.res.FontScaleConverter
import android.os.Build

/** A display's density and font scale; [converter] turns font sizes (sp) into dp. */
class fn0(density: Float, fontScale: Float, @JvmField val converter: n21) : DensityValue(density, fontScale)

/** Turns a font size in sp into dp. */
fun interface n21 {
    fun a(sp: Float): Float
}

/** Scales font sizes by the font scale alone. */
class kv1(private val fontScale: Float) : n21 {
    override fun a(sp: Float) = sp * fontScale
}

object o21 {
    /** The platform's non-linear converter for [fontScale] (API 34+), or null where scaling stays linear. */
    @JvmStatic
    fun a(fontScale: Float): n21? {
        if (Build.VERSION.SDK_INT < 34) return null
        val platform = FontScaleConverter.forScale(fontScale) ?: return null
        return n21 { platform.convertSpToDp(it) }
    }
}
