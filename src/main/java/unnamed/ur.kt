package unnamed

object ur {
    @JvmStatic fun A(composer: n51, modifier: c52): c52 = SharedHelpers.materializeModifier(composer, modifier as ModifierChain)

    @JvmStatic fun b(width: Float, color: Long) = BorderStroke(width, color)
}
