package unnamed

object om0 {
    /** The layout node [node] is attached to. */
    @JvmStatic fun V(node: nm0): br1 = (node as b52).layoutNode!!

    /** The coordinates [node] is laid out at. */
    @JvmStatic fun U(node: nm0): aa2 = V(node)

    /** Takes the last node off [stack]; null when there is none. */
    @JvmStatic fun k(stack: e82?): b52? = if (stack == null || stack.size == 0) null else stack.content[--stack.size]

    /** A font size of [sp] as the text call takes it. */
    @JvmStatic fun D(sp: Int): Long = sp.toLong()

    /** A spacer: an empty node taking the room [modifier] gives it. */
    @JvmStatic fun f(composer: Composer, modifier: ModifierChain) = composer.node(BoxLayout.measurePolicy(SharedDefaults.CENTER, false), modifier) {}
}
