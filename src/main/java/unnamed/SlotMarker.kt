package unnamed

/** A marker, told apart by identity, as the composer's empty slot ([ComposeSlots.EMPTY]). */
open class SlotMarker(@JvmField val kind: Int)
