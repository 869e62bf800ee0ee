package unnamed

/** A background of [color] or [brush] in [shape]. */
class BrushBackground(@JvmField val color: Long, @JvmField val brush: LinearGradient?, @JvmField val shape: CornerShape, defaults: Int) : ModifierChain()
