package unnamed

object CommonUtils {
    /** Another name for [CollectionUtils.listOf]. */
    @JvmStatic fun toList(items: Array<Any?>): List<*> = CollectionUtils.listOf(items)
}
