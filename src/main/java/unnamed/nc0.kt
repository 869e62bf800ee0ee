package unnamed

/** What a composer slot holds before a value is remembered in it. */
object nc0 {
    @JvmField val a = ComposeSlots.EMPTY
}
