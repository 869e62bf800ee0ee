package unnamed

/** A value provided for a composition local. */
class ProvidedValue(@JvmField val local: CompositionLocalKey, @JvmField val value: Any?)
