package unnamed

/** [PathBuilder]'s short name; [a] its nodes. */
class f91(kind: Int) : PathBuilder(kind) {
    @JvmField val a = nodes

    fun j(x: Float, y: Float) = moveTo(x, y)
    fun h(x: Float, y: Float) = lineTo(x, y)
    fun i(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun k(x2: Float, y2: Float, x3: Float, y3: Float) = reflectiveCurveTo(x2, y2, x3, y3)
    fun l(dx2: Float, dy2: Float, dx3: Float, dy3: Float) = reflectiveCurveToRelative(dx2, dy2, dx3, dy3)
    fun c() = close()
}
