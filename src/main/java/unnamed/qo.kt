package unnamed

/** A background of [color] or [brush] in [shape]. */
class qo(@JvmField val color: Long, @JvmField val brush: lv1?, @JvmField val shape: CornerShape, defaults: Int) : ModifierChain()
