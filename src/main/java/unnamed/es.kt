package unnamed

object es {
    /** A box with [modifier] and no content. */
    @JvmStatic fun a(modifier: ModifierChain, composer: Composer, changed: Int) = composer.node(BoxLayout.measurePolicy(SharedDefaults.CENTER, false), modifier) {}
}
