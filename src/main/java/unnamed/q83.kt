package unnamed

object q83 {
    @JvmField val a = z42.a

    @JvmStatic fun d(modifier: c52, height: Float) = modifier.e(HeightModifier(height))

    @JvmStatic fun i(modifier: c52, size: Float): c52 = SizeModifiers.size(modifier as ModifierChain, size)

    @JvmStatic fun l(modifier: c52, width: Float) = modifier.e(WidthModifier(width))
}
