package unnamed

/** [Color]'s short name. */
class g90(@JvmField val a: Long) : Color(a) {
    companion object {
        @JvmField val b = ColorConstants.BLACK
        @JvmField val f = Colors.fromArgb(0)

        /** [color] with alpha [alpha]. */
        @JvmStatic fun b(alpha: Float, color: Long) = Colors.withAlpha(alpha, color)
    }
}
