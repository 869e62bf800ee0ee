package unnamed

/* Modifier elements BridgeUtils chains. They describe: nothing here runs their handlers or draws them. */

/** Where a component's interactions go. */
class z62

/** How a component shows its interactions. */
interface gy2

/** An indication that makes its own node, so a click element takes it whole; [DefaultIndication] is one. */
interface IndicationNodeFactory : gy2

/** What a component is to accessibility services. */
class jy2

/** Merged lambda class; withHandler installs case 7 as an [a70]'s handler. */
class h62(@JvmField val index: Int)

/** A handler element: [handler]. */
class a70(@JvmField val handler: h62) : ModifierChain()

/** A handler element with two slots; a handler goes into one of them. */
class np1(@JvmField val first: ((Any?) -> Any?)?, @JvmField val second: ((Any?) -> Any?)?) : ModifierChain()

/** Clicks: with [useLocalIndication] the indication comes from the local, else [indication] is it. */
class s70(
    @JvmField val interactionSource: z62?, @JvmField val indication: gy2?, @JvmField val useLocalIndication: Boolean,
    @JvmField val enabled: Boolean, @JvmField val label: String?, @JvmField val role: jy2?, @JvmField val onClick: NoArgFunction,
) : ModifierChain()

/** Clicks shown by [indication]. */
class u70(@JvmField val indication: gy2?, @JvmField val enabled: Boolean, @JvmField val role: jy2?, @JvmField val onClick: NoArgFunction) : ModifierChain()

/** [indication] shows the interactions of [interactionSource]. */
class wh1(@JvmField val interactionSource: z62, @JvmField val indication: gy2?) : ModifierChain() {
    companion object {
        @JvmStatic fun a(modifier: ModifierChain, interactionSource: z62, indication: gy2?) = modifier.then(wh1(interactionSource, indication))
    }
}

/** Reports to [interactionSource]. */
class n11(@JvmField val interactionSource: z62?) : ModifierChain()

/** Key events go to [onKeyEvent]. */
class cd2(@JvmField val onKeyEvent: (Any?) -> Any?) : ModifierChain()

/** What [factory] makes in [scope]. */
class vq0<T>(@JvmField val scope: i5, @JvmField val factory: BinaryFunction) : ModifierChain()
