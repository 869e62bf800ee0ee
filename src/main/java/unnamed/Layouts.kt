package unnamed

/* What the layout composables put on their nodes. Nothing is measured or placed here: these describe. */

interface VerticalArrangement

interface HorizontalArrangement

/** Children spaced by [space]; [alignment] places them as a group. */
class SpacedArrangement(@JvmField val space: Float, @JvmField val alignment: SharedFunctions) : VerticalArrangement, HorizontalArrangement

/** A bias from -1 (start or top) through 0 (centre) to 1 (end or bottom). */
class HorizontalAlignment(@JvmField val bias: Float)

open class VerticalAlignment(@JvmField val bias: Float)

class BoxAlignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float)

open class ColumnMeasurePolicy(@JvmField val arrangement: VerticalArrangement, @JvmField val alignment: HorizontalAlignment)

open class RowMeasurePolicy(@JvmField val arrangement: HorizontalArrangement, @JvmField val alignment: VerticalAlignment)

class BoxMeasurePolicy(@JvmField val alignment: BoxAlignment, @JvmField val propagateMinConstraints: Boolean)

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: Composer, changed: Int) = ColumnMeasurePolicy(arrangement, alignment)
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: HorizontalArrangement, alignment: VerticalAlignment, composer: Composer, changed: Int) = RowMeasurePolicy(arrangement, alignment)
}

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean) = BoxMeasurePolicy(alignment, propagateMinConstraints)

    /** A box with [modifier] and no content: it takes the room [modifier] gives it. */
    @JvmStatic fun box(modifier: ModifierChain, composer: Composer) = composer.node(measurePolicy(SharedDefaults.CENTER, false), modifier) {}
}

/** A modifier: the elements it chains, outermost first. */
abstract class ModifierChain {
    open val elements: List<ModifierChain> get() = listOf(this)

    fun then(other: ModifierChain): ModifierChain = ChainedModifiers(elements + other.elements)
}

private class ChainedModifiers(override val elements: List<ModifierChain>) : ModifierChain()

object EmptyModifier : ModifierChain() {
    override val elements get() = emptyList<ModifierChain>()
}

class PaddingModifier(@JvmField val padding: Float) : ModifierChain()

class SizeModifier(@JvmField val size: Float) : ModifierChain()

class HeightModifier(@JvmField val height: Float) : ModifierChain()

class WidthModifier(@JvmField val width: Float) : ModifierChain()

/** Clips what it modifies to [shape]. */
class ClipModifier(@JvmField val shape: CornerShape) : ModifierChain()

/** A background of [color] in [shape]. */
class BackgroundModifier(@JvmField val color: Long, @JvmField val shape: CornerShape) : ModifierChain()

/** A border of [width] drawn with [brush] in [shape]. */
class BorderModifier(@JvmField val width: Float, @JvmField val brush: ColorBrush, @JvmField val shape: CornerShape) : ModifierChain()

/** Clicks and long clicks. */
class CombinedClickModifier(@JvmField val onClick: NoArgFunction, @JvmField val onLongClick: NoArgFunction) : ModifierChain()

/** A row's or column's child's share of the space the others leave. */
open class WeightModifier(@JvmField val weight: Float, @JvmField val fill: Boolean) : ModifierChain()

/** Padding that differs across and along. */
class PaddingValuesModifier(@JvmField val horizontal: Float, @JvmField val vertical: Float) : ModifierChain()

object PaddingModifiers {
    @JvmStatic fun padding(modifier: ModifierChain, all: Float) = modifier.then(PaddingModifier(all))

    @JvmStatic fun padding(modifier: ModifierChain, horizontal: Float, vertical: Float) = modifier.then(PaddingValuesModifier(horizontal, vertical))
}

object BackgroundModifiers {
    /** [modifier] with a background of [color] in [shape]. */
    @JvmStatic fun background(modifier: ModifierChain, color: Long, shape: CornerShape) = modifier.then(BackgroundModifier(color, shape))
}

object SizeModifiers {
    @JvmStatic fun size(modifier: ModifierChain, size: Float) = modifier.then(SizeModifier(size))
}

/** A shape whose corners are rounded by a percentage of its size. */
open class CornerShape(@JvmField val percent: Int)

object Shapes {
    @JvmField val CIRCLE = CornerShape(50)
    @JvmField val RECTANGLE = RectangleShape()
}
