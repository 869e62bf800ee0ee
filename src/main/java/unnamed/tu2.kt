package unnamed

/** A marker, told apart by identity, as the composer's empty slot ([nc0.a]). */
open class tu2(@JvmField val kind: Int)
