package unnamed

/** [VectorIconBuilder]'s short name. */
class vg1(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int) :
    VectorIconBuilder(name, width, height, viewportWidth, viewportHeight, tint, tintBlendMode, autoMirror, defaults) {
    fun b() = build()

    companion object {
        @JvmStatic fun a(builder: vg1, nodes: List<PathNode>, fill: ColorBrush) = addPath(builder, nodes, fill)
    }
}
