package unnamed

/** A rectangle by its edges. */
data class Region(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun translate(dx: Float, dy: Float) = Region(left + dx, top + dy, right + dx, bottom + dy)
}
