package unnamed

/* The modifier nodes of the layout nodes, linked as the ancestor walks in BridgeUtils read them. Nothing attaches them on its own here: no renderer. */

/** A node that can reach its ancestors. */
interface nm0

/** A node that reads composition locals through its layout node. */
interface dd0 : nm0

/** The coordinates a node is laid out at: its layout node's, as nothing is measured here. */
interface aa2

/**
 * A modifier node in its layout node's chain: [h] the node that holds its place (itself), [u] whether
 * it is attached, [l] the next node outward, [m] the next inward (or the next delegate), [j] its kind
 * bits and [k] those of it and the nodes inward of it.
 */
open class b52 : ElementNode(), nm0 {
    @JvmField var h: b52 = this
    @JvmField var u = false
    @JvmField var l: b52? = null
    @JvmField var m: b52? = null
    @JvmField var j = 0
    @JvmField var k = 0
    @JvmField var layoutNode: br1? = null

    /** Attaches the node to [layoutNode]. */
    fun attach(layoutNode: br1) {
        this.layoutNode = layoutNode
        u = true
        isAttached = true
    }
}

/** A node that hands its work on to delegates: the first is [w], the others follow through [b52.m]. */
open class pm0 : b52() {
    @JvmField var w: b52? = null
}

/** The innermost node of a layout node's chain. */
class ei3 : b52()

/** A layout node's modifier nodes: [f] the innermost, [g] the outermost. */
class i5(@JvmField val f: Any?, @JvmField val g: Any?)

/** A node of the UI tree as a layout node: its modifier nodes [M], its locals [I] (its local map) and its parent. */
class br1(private val parent: br1?, @JvmField val M: i5, locals: LocalMap) : UiNode(), aa2 {
    @JvmField val I: LocalMap = locals

    init {
        localMap = locals
    }

    fun u(): br1? = parent
}

/** What a [ProcessorChain] asks to be brought into view for. */
typealias Processor = b52

/** The area a [ProcessorChain] brings into view. */
typealias Event = Region

object yi1 {
    @JvmStatic fun b(message: String) = Errors.illegalState(message)
}

object bh0 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Merged lambda class; case 2 gives the area a bring-into-view request shows, laid out in [owner]: what [block] gives. */
class x8(@JvmField val index: Int, private val block: NoArgFunction, @JvmField val owner: aa2) : NoArgFunction {
    override fun call(): Any? = block.call()
}
