package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A measured list layout's state: what is shown, where it scrolls, how it was measured. */
class StyleSnapshot(
    @JvmField val firstVisibleItem: Any?,
    @JvmField val firstVisibleItemOffset: Int,
    @JvmField val canScrollForward: Boolean,
    @JvmField val consumedScroll: Float,
    @JvmField val layoutInfo: DefaultLayoutInfo,
    @JvmField val scrollBackAmount: Float,
    @JvmField val remeasureNeeded: Boolean,
    @JvmField val scope: ScopeHandle,
    @JvmField val density: DensityValue,
    @JvmField val childConstraints: Long,
    @JvmField val visibleItems: List<*>,
    @JvmField val viewportStartOffset: Int,
    @JvmField val viewportEndOffset: Int,
    @JvmField val totalItemsCount: Int,
    @JvmField val orientation: LayoutOrientation,
    @JvmField val afterContentPadding: Int,
    @JvmField val itemSpacing: Int,
)

/** The result of measuring nothing. */
class DefaultLayoutInfo

enum class LayoutOrientation { Horizontal, Vertical }

open class DensityValue(@JvmField val density: Float, @JvmField val fontScale: Float)

object Densities {
    @JvmStatic fun defaultDensity() = DensityValue(1f, 1f)
}

object PackedConstraints {
    /** A maximum with no bound. */
    const val INFINITY = 0xFFFF

    /**
     * Packs min width, max width, min height and max height, 16 bits each from the lowest. A set bit
     * i of [mask] leaves argument i to its default: 0 for a minimum, [INFINITY] for a maximum.
     */
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
        intArrayOf(minWidth, maxWidth, minHeight, maxHeight).foldIndexed(0L) { i, packed, value ->
            val bound = if (mask shr i and 1 == 0) value else if (i % 2 == 0) 0 else INFINITY
            packed or ((bound.toLong() and 0xFFFF) shl 16 * i)
        }
}

/** A coroutine scope over a context (kotlinx's CoroutineScope(context)). */
class ScopeHandle(context: CoroutineContext) : CoroutineScope by CoroutineScope(context)

object Scopes {
    @JvmStatic fun of(context: CoroutineContext) = ScopeHandle(context)
}

/** Kotlin's empty coroutine context under the project's names. */
class EmptyScopeContext private constructor() {
    companion object { @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext }
}

class EmptyContext private constructor() {
    companion object { @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext }
}

class EmptyItems private constructor() {
    companion object { @JvmField val INSTANCE: List<Any?> = emptyList() }
}
