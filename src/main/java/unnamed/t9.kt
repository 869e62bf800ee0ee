package unnamed

object t9 {
    @JvmStatic fun N(items: Array<Any?>): List<*> = CollectionUtils.listOf(items)
}
