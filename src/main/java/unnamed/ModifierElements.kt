package unnamed

/* Modifier elements BridgeUtils chains. They describe: nothing here runs their handlers or draws them. */

/** Where a component's interactions go. */
class InteractionSource

/** How a component shows its interactions. */
interface Indication

/** An indication that makes its own node, so a click element takes it whole; [DefaultIndication] is one. */
interface IndicationNodeFactory : Indication

/** What a component is to accessibility services. */
class Role

/** Merged lambda class; withHandler installs case 7 as an [HandlerElement]'s handler. */
class HandlerLambda(@JvmField val index: Int)

/** A handler element: [handler]. */
class HandlerElement(@JvmField val handler: HandlerLambda) : ModifierChain()

/** A handler element with two slots; a handler goes into one of them. */
class HandlerPairElement(@JvmField val first: ((Any?) -> Any?)?, @JvmField val second: ((Any?) -> Any?)?) : ModifierChain()

/** Clicks: with [useLocalIndication] the indication comes from the local, else [indication] is it. */
class ClickableElement(
    @JvmField val interactionSource: InteractionSource?, @JvmField val indication: Indication?, @JvmField val useLocalIndication: Boolean,
    @JvmField val enabled: Boolean, @JvmField val label: String?, @JvmField val role: Role?, @JvmField val onClick: NoArgFunction,
) : ModifierChain()

/** Clicks shown by [indication]. */
class IndicatedClickElement(@JvmField val indication: Indication?, @JvmField val enabled: Boolean, @JvmField val role: Role?, @JvmField val onClick: NoArgFunction) : ModifierChain()

/** [indication] shows the interactions of [interactionSource]. */
class IndicationElement(@JvmField val interactionSource: InteractionSource, @JvmField val indication: Indication?) : ModifierChain() {
    companion object {
        @JvmStatic fun indication(modifier: ModifierChain, interactionSource: InteractionSource, indication: Indication?) = modifier.then(IndicationElement(interactionSource, indication))
    }
}

/** Reports to [interactionSource]. */
class InteractionElement(@JvmField val interactionSource: InteractionSource?) : ModifierChain()

/** Key events go to [onKeyEvent]. */
class KeyEventElement(@JvmField val onKeyEvent: (Any?) -> Any?) : ModifierChain()

/** What [factory] makes in [scope]. */
class ScopedFactoryElement<T>(@JvmField val scope: NodeChain, @JvmField val factory: BinaryFunction) : ModifierChain()
