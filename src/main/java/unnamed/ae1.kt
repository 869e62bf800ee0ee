package unnamed

object ae1 {
    @JvmField val t = SharedDefaults.CENTER_VERTICALLY
    @JvmField val v = SharedDefaults.START
}
