package unnamed

object es {
    /** A box with [modifier] and no content. */
    @JvmStatic fun a(modifier: c52, composer: Composer, changed: Int) = composer.node(BoxLayout.measurePolicy(SharedDefaults.CENTER, false), modifier as ModifierChain) {}
}
