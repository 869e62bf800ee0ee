package unnamed

import java.lang.reflect.Field
import java.util.function.Supplier

/** The values [ProviderFactory]'s cases give: holders and default constants. */
class SnapshotHolder

class EntryRegistry

/** Reaches the views an InputMethodManager serves. */
abstract class ServedViewAccessor

/** Through its hidden fields, read by reflection. */
class ReflectiveServedViewAccessor(@JvmField val handler: Field, @JvmField val servedView: Field, @JvmField val nextServedView: Field) : ServedViewAccessor()

/** Where those fields are absent: reaches nothing. */
object NoOpServedViewAccessor : ServedViewAccessor()

object DefaultIndication : IndicationNodeFactory

class MinimumTouchTarget(@JvmField val size: Float)

class SelectionDefaults { companion object { @JvmField val DEFAULT = SelectionDefaults() } }
class ScrollDefaults { companion object { @JvmField val DEFAULT = ScrollDefaults() } }
class FocusDefaults { companion object { @JvmField val DEFAULT = FocusDefaults() } }
class InteractionDefaults { companion object { @JvmField val DEFAULT = InteractionDefaults() } }
class LayoutDefaults { companion object { @JvmField val DEFAULT = LayoutDefaults() } }
class InitialValues { companion object { @JvmField val DEFAULT = InitialValues() } }
class MotionDefaults { companion object { @JvmField val DEFAULT = MotionDefaults() } }

class StateHolder(@JvmField var value: Any?)

/** The app-wide object the app registers, handed to whoever asks for it. */
object AppContextHolder {
    @JvmField var current: Any? = null

    fun provider() = Supplier { current }
}

/** The theme: colours, text styles, shapes and motion. */
class ThemeValues(@JvmField val colors: ColorSchemes, @JvmField val typography: TypographySet, @JvmField val shapes: ShapeSet, @JvmField val motion: MotionDefaults)

/** The text styles, by their part on a screen. */
class TypographySet {
    @JvmField val headerStyle = TextStyleSpec(22f)
    @JvmField val titleStyle = TextStyleSpec(16f)
    @JvmField val subtitleStyle = TextStyleSpec(14f)
    @JvmField val hintStyle = TextStyleSpec(13f)
}

class ShapeSet

/** A colour scheme: its 48 colours, packed as longs; the ones screens read have names. */
class ColorSchemes(@JvmField val colors: LongArray) {
    @JvmField val iconTint = colors[0]
    @JvmField val surfaceColor = colors[2]
    @JvmField val primaryText = colors[16]
    @JvmField val secondaryText = colors[18]
    @JvmField val error = colors[22]
    @JvmField val outline = colors[26]
    @JvmField val faintOutline = colors[27]
    @JvmField val container = colors[31]
    @JvmField val selectedContainer = colors[32]

    companion object {
        /** Dark text on light surfaces, for the colours above; the scheme has no other palette. */
        private val DEFAULTS = mapOf(0 to 0xFF3949AB, 2 to 0xFFE3E7F8, 16 to 0xFF1B1C20, 18 to 0xFF5C606A,
            22 to 0xFFBA1A1A, 26 to 0xFF767680, 27 to 0xFFC6C6D0, 31 to 0xFFF1F2F9, 32 to 0xFFDCE1FF)

        /**
         * The 48 colours, then two masks whose set bits (the first for colours 0-31, the second for
         * 32-47) mark the colours left to their defaults: those above, else the value passed.
         */
        @JvmStatic fun create(vararg args: Long) = ColorSchemes(args.copyOf(48).also { colors ->
            for ((index, argb) in DEFAULTS) if ((args[48 + index / 32] shr index % 32) and 1L == 1L) colors[index] = Colors.fromArgb(argb.toInt())
        })
    }
}
