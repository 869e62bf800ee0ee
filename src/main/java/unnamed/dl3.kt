package unnamed

/** A value provided for a composition local. */
class dl3(@JvmField val local: CompositionLocalKey, @JvmField val value: Any?)
