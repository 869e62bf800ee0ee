package unnamed

object CommonUtils {
    /** Children from the top down, each right after the last. */
    @JvmField val TOP_ARRANGEMENT: VerticalArrangement = object : VerticalArrangement {}

    /** Children from the start on, each right after the last. */
    @JvmField val START_ARRANGEMENT: HorizontalArrangement = object : HorizontalArrangement {}

    /** Another name for [CollectionUtils.listOf]. */
    @JvmStatic fun toList(items: Array<Any?>): List<*> = CollectionUtils.listOf(items)
}
