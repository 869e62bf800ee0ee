package unnamed

object ComposeSlots {
    /** What a slot holds before a value is remembered in it. */
    @JvmField val EMPTY = SlotMarker(0)
}
