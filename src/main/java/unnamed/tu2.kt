package unnamed

/** A marker, told apart by identity, as the composer's empty slot ([ComposeSlots.EMPTY]). */
open class tu2(@JvmField val kind: Int)
