package unnamed

/** [LocalMap]'s short name. */
open class kj2(values: Map<CompositionLocalKey, Any?>) : LocalMap(values)
