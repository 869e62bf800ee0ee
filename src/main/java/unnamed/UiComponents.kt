package unnamed

import java.util.WeakHashMap

/* The composables the scan screen calls, emitting into the composer's tree. Nothing is drawn. */

open class TextStyleSpec(@JvmField val fontSize: Float)

open class FontWeights(@JvmField val weight: Int) {
    companion object { @JvmField val MEDIUM = FontWeights(500) }
}

/** A text as shown: its string, colour, weight and style. */
class ShownText(@JvmField val text: String, @JvmField val color: Long, @JvmField val fontWeight: FontWeights?, @JvmField val style: TextStyleSpec?)

class ShownIcon(@JvmField val icon: VectorIcon, @JvmField val description: String?, @JvmField val tint: Long)

/** A surface node's measure policy: its shape, colour and border. Its content is the node's children. */
class Surface(@JvmField val shape: CornerShape, @JvmField val color: Long, @JvmField val border: BorderStroke? = null)

class BorderStroke(@JvmField val width: Float, @JvmField val color: Long)

/** A modal bottom sheet node's measure policy; its drag handle and content are the node's children. */
class ModalSheet(@JvmField val onDismiss: NoArgFunction)

object TextComponent {
    @JvmStatic
    fun text(text: String, modifier: ModifierChain?, color: Long, fontSize: Long, fontWeight: FontWeights?, letterSpacing: Long, decoration: Any?,
             lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        composer.emit(ShownText(text, color, fontWeight, style))
    }
}

object IconView {
    @JvmStatic
    fun draw(icon: VectorIcon, description: String?, modifier: ModifierChain?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.emit(ShownIcon(icon, description, tint))
    }
}

object SurfaceComponent {
    @JvmStatic
    fun surface(modifier: ModifierChain, shape: CornerShape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
                content: SlotContent?, composer: Composer, changed: Int, defaults: Int) =
        composer.node(Surface(shape, color, border as BorderStroke?), modifier) { content?.invoke(composer, 0) }
}

/** The default indicator: a bar of the theme's icon tint where no colour is given. */
object IndicatorDefaults {
    fun content(modifier: ModifierChain?, height: Float, width: Float, shape: CornerShape?, color: Long, composer: Composer, changed: Int) {
        val tint = if (color != 0L) color else (composer.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).colors.iconTint
        SurfaceComponent.surface(SizeModifiers.size(modifier ?: EmptyModifier, height), Shapes.CIRCLE, tint, 0L, 0f, 0f, null, null, composer, changed, 0)
    }
}

/** A view with nothing to show yet: an empty box. */
object EmptyStateView {
    fun content(changed: Int, composer: Composer) = composer.node(BoxLayout.measurePolicy(SharedDefaults.CENTER, false), EmptyModifier) {}
}

/** Content of a composable slot, called with (composer, changed). */
interface SlotContent : TwoArgFunction

/** [block] composed in a group of its own [key]. */
open class ComposableLambda(@JvmField val key: Int, private val block: TwoArgFunction) : SlotContent {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).startReplaceGroup(key)
        block.invoke(composer, changed)
        composer.end(false)
        return Unit
    }
}

object ComposableLambdas {
    @JvmStatic fun create(key: Int, flags: Int, block: TwoArgFunction) = ComposableLambda(key, block)
}

/** Content with nothing of its own to show. */
object StaticContent : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** The scan screen's icons and content, each made once. */
object ComposableStore {
    @JvmField var roundedCloseIcon: VectorIcon? = null

    /** The card's circle holds the scanner icon (ScanScreenComposables case 5). */
    @JvmField val surfaceContent: SlotContent = ComposableLambdas.create(5, 2, ScanScreenComposables(5, 0))
}

object IconCache { @JvmField var outlinedCloseIcon: VectorIcon? = null }

/** The scan screen: the close action, the header and the "ready to scan" card, in a column. */
object ScreenContent {
    @JvmStatic
    fun render(changed: Int, composer: Composer) =
        composer.node(ColumnLayout.measurePolicy(CommonUtils.TOP_ARRANGEMENT, SharedDefaults.START, composer, 0), EmptyModifier) {
            for (case in intArrayOf(4, 3, 6)) ComposableLambdas.create(case, 2, ScanScreenComposables(case, 0)).invoke(composer, changed)
        }
}

object ScreenArgs {
    /** The changed flags a composable restarts with: here they pass on as they are. */
    @JvmStatic fun of(flags: Int) = flags
}

class Insets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** [insets] on the [sides] given as bits: 16 top, 32 bottom, 15 left and right. */
class LimitedInsets(@JvmField val insets: Insets, @JvmField val sides: Int)

/** A window's insets; nothing measures the window here, so they are none. */
class InsetsHolder {
    @JvmField val safeDrawing = Insets(0, 0, 0, 0)

    companion object {
        /** The holder of the composer's window, one per composer. */
        @JvmStatic fun current(composer: Composer): InsetsHolder = InsetsRegistry.VIEW_MAP.getOrPut(composer, ::InsetsHolder)
    }
}

object InsetsRegistry { @JvmField val VIEW_MAP = WeakHashMap<Any, InsetsHolder>() }

class PathNode(@JvmField val command: Char, @JvmField val args: FloatArray)

/** Path nodes as the SVG commands they stand for (M, L, l, C, c, S, s, Z). */
open class PathBuilder(kind: Int) {
    @JvmField val nodes = ArrayList<PathNode>()

    private fun add(command: Char, vararg args: Float) = apply { nodes.add(PathNode(command, args)) }

    fun moveTo(x: Float, y: Float) = add('M', x, y)

    fun lineTo(x: Float, y: Float) = add('L', x, y)

    fun lineToRelative(dx: Float, dy: Float) = add('l', dx, dy)

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = add('C', x1, y1, x2, y2, x3, y3)

    fun reflectiveCurveTo(x2: Float, y2: Float, x3: Float, y3: Float) = add('S', x2, y2, x3, y3)

    fun reflectiveCurveToRelative(dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('s', dx2, dy2, dx3, dy3)

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)

    fun close() = add('Z')
}

class IconPath(@JvmField val nodes: List<PathNode>, @JvmField val fill: ColorBrush)

/** An icon: its name and its paths. */
open class VectorIcon(@JvmField val name: String, @JvmField val paths: List<IconPath>)

open class VectorIconBuilder(private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int) {
    private val paths = ArrayList<IconPath>()

    fun build() = VectorIcon(name, paths.toList())

    companion object {
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<PathNode>, fill: ColorBrush) {
            builder.paths.add(IconPath(nodes, fill))
        }
    }
}

object VectorDefaults { const val defaultFillType = 0 }

object ColorConstants {
    @JvmField val BLACK = Colors.fromArgb(0xFF000000.toInt())
    @JvmField val TRANSPARENT = Colors.fromArgb(0)
}

open class SolidBrush(color: Long) : ColorBrush(color)

object AppIcons {
    /** The check-circle icon, built on first use. */
    @JvmField var checkCircle: VectorIcon? = null

    private fun build(name: String, path: PathBuilder): VectorIcon {
        val builder = VectorIconBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        VectorIconBuilder.addPath(builder, path.nodes, SolidBrush(ColorConstants.BLACK))
        return builder.build()
    }

    private val scanner by lazy {
        val path = PathBuilder(1)
        // Four corner brackets and the scan line across, in a 24 by 24 viewport.
        path.moveTo(3f, 8f).lineTo(3f, 3f).lineTo(8f, 3f).moveTo(16f, 3f).lineTo(21f, 3f).lineTo(21f, 8f)
        path.moveTo(21f, 16f).lineTo(21f, 21f).lineTo(16f, 21f).moveTo(8f, 21f).lineTo(3f, 21f).lineTo(3f, 16f)
        path.moveTo(3f, 12f).lineTo(21f, 12f)
        build("AppIcons.Scanner", path)
    }

    private val more by lazy {
        val path = PathBuilder(1)
        // Three dots of radius 2 down the middle.
        for (top in floatArrayOf(4f, 10f, 16f)) path.moveTo(12f, top).curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f).curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
            .curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f).curveToRelative(0f, -1.1f, 0.9f, -2f, 2f, -2f).close()
        build("AppIcons.More", path)
    }

    @JvmStatic fun scannerIcon(): VectorIcon = scanner

    @JvmStatic fun moreIcon(): VectorIcon = more
}
