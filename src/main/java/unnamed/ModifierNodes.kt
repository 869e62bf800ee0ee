package unnamed

/* The modifier nodes of the layout nodes, linked as the ancestor walks in BridgeUtils read them. Nothing attaches them on its own here: no renderer. */

/** A node that can reach its ancestors. */
interface DelegatableNode

/** A node that reads composition locals through its layout node. */
interface LocalConsumerNode : DelegatableNode

/** The coordinates a node is laid out at: its layout node's, as nothing is measured here. */
interface LayoutCoordinates

/**
 * A modifier node in its layout node's chain: [h] the node that holds its place (itself), [u] whether
 * it is attached, [l] the next node outward, [m] the next inward (or the next delegate), [j] its kind
 * bits and [k] those of it and the nodes inward of it.
 */
open class ModifierNode : ElementNode(), DelegatableNode {
    @JvmField var h: ModifierNode = this
    @JvmField var u = false
    @JvmField var l: ModifierNode? = null
    @JvmField var m: ModifierNode? = null
    @JvmField var j = 0
    @JvmField var k = 0
    @JvmField var layoutNode: LayoutNode? = null

    /** Attaches the node to [layoutNode]. */
    fun attach(layoutNode: LayoutNode) {
        this.layoutNode = layoutNode
        u = true
        isAttached = true
    }
}

/** A node that hands its work on to delegates: the first is [w], the others follow through [ModifierNode.m]. */
open class DelegatingNode : ModifierNode() {
    @JvmField var w: ModifierNode? = null
}

/** The innermost node of a layout node's chain. */
class TailNode : ModifierNode()

/** A layout node's modifier nodes: [tail] the innermost, [head] the outermost. */
class NodeChain(@JvmField val tail: Any?, @JvmField val head: Any?)

/** A node of the UI tree as a layout node: its modifier nodes [nodes], its [locals] (its local map) and its parent. */
class LayoutNode(private val parent: LayoutNode?, @JvmField val nodes: NodeChain, locals: LocalMap) : UiNode(), LayoutCoordinates {
    @JvmField val locals: LocalMap = locals

    init {
        localMap = locals
    }

    fun parent(): LayoutNode? = parent
}

/** What a [ProcessorChain] asks to be brought into view for. */
typealias Processor = ModifierNode

/** The area a [ProcessorChain] brings into view. */
typealias Event = Region

/** Merged lambda class; case 2 gives the area a bring-into-view request shows, laid out in [owner]: what [block] gives. */
class BoundsLambda(@JvmField val index: Int, private val block: NoArgFunction, @JvmField val owner: LayoutCoordinates) : NoArgFunction {
    override fun call(): Any? = block.call()
}
