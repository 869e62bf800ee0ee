package unnamed

import java.util.Arrays

object ur {
    /** Where [value] sits among the first [size] ascending [array] entries; ~insertion point when absent. */
    @JvmStatic fun n(size: Int, value: Int, array: IntArray) = Arrays.binarySearch(array, 0, size, value)

    /** [modifier] followed by [other]. */
    @JvmStatic fun q(modifier: c52, other: c52): c52 = modifier.e(other)

    @JvmStatic fun A(composer: Composer, modifier: c52): c52 = SharedHelpers.materializeModifier(composer, modifier as ModifierChain)

    @JvmStatic fun b(width: Float, color: Long) = BorderStroke(width, color)
}
