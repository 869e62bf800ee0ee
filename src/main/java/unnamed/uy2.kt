package unnamed

object uy2 {
    @JvmField val a = Shapes.CIRCLE

    @JvmStatic fun a(size: Float) = sy2(size)
}
