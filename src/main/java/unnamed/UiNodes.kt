package unnamed

fun interface NodeConstructor {
    fun create(): UiNode
}

fun interface NodeSetter {
    fun set(node: UiNode, value: Any?)
}

fun interface NodeCallback {
    fun apply(node: UiNode)
}

/** The composition locals provided where a node was composed. */
open class LocalMap(@JvmField val values: Map<CompositionLocalKey, Any?>)

/** How the layout composables make a [UiNode] and what they set on it. */
object UiNodeSetters {
    @JvmField val CONSTRUCTOR = NodeConstructor(::UiNode)
    @JvmField val SET_MEASURE_POLICY = NodeSetter { node, value -> node.measurePolicy = value }
    @JvmField val SET_LOCAL_MAP = NodeSetter { node, value -> node.localMap = value as LocalMap }
    @JvmField val SET_KEY_HASH = NodeSetter { node, value -> node.storedKeyHash = value as Int }
    @JvmField val APPLY_KEY_HASH = NodeCallback { it.keyHash = it.storedKeyHash }
    @JvmField val SET_MODIFIER = NodeSetter { node, value -> node.modifier = value as ModifierChain }
}

/** The UI node type's companion, through which [UiNodeSetters] are reached. */
class UiNodeFactory private constructor() {
    companion object { @JvmField val COMPANION = UiNodeFactory() }
}

object NodeUpdater {
    /** Runs setter with value on the composer's open node. */
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = setter.set(composer.currentNode(), value)

    @JvmStatic fun update(composer: Composer, callback: NodeCallback) = callback.apply(composer.currentNode())
}

object ComposeHelpers {
    /** Stores hash on the open node with setter, then applies it with apply. */
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, setter: NodeSetter, target: Composer, apply: NodeCallback) {
        NodeUpdater.set(setter, composer, hash)
        NodeUpdater.update(target, apply)
    }
}
