package unnamed

object NodeHelpers {
    /** The layout node [node] is attached to. */
    @JvmStatic fun layoutNode(node: DelegatableNode): LayoutNode = (node as ModifierNode).layoutNode!!

    /** The coordinates [node] is laid out at. */
    @JvmStatic fun coordinates(node: DelegatableNode): LayoutCoordinates = layoutNode(node)

    /** Takes the last node off [stack]; null when there is none. */
    @JvmStatic fun pop(stack: ObjectVector<ModifierNode>?): ModifierNode? = if (stack == null || stack.size == 0) null else stack.content[--stack.size]

    /** A font size of [sp] as the text call takes it. */
    @JvmStatic fun sp(sp: Int): Long = sp.toLong()
}

