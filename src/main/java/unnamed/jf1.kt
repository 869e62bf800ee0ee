package unnamed

object jf1 {
    @JvmStatic
    fun a(icon: VectorIcon, description: String?, modifier: c52?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconView.draw(icon, description, modifier as ModifierChain?, tint, composer, changed, defaults)
}
