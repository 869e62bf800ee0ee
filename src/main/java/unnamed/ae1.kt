package unnamed

object ae1 {
    @JvmField val t = SharedDefaults.CENTER_VERTICALLY as bq
    @JvmField val v = SharedDefaults.START
}
