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

object DefaultIndication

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

class TypographySet

class ShapeSet

/** A colour scheme: its 48 colours, packed as longs. */
class ColorSchemes(@JvmField val colors: LongArray) {
    companion object {
        /**
         * The 48 colours, then two masks whose set bits mark the colours left to their defaults;
         * the scheme has no palette of its own, so a default colour is the value passed for it.
         */
        @JvmStatic fun create(vararg args: Long) = ColorSchemes(args.copyOf(48))
    }
}
