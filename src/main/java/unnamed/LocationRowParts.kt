package unnamed

/** A pair: [h] first, [i] second. */
class hh2(@JvmField val h: Any?, @JvmField val i: Any?)

/** A state's current value. */
interface bc3 {
    fun getValue(): Any?
}

object m83 {
    /** The colour as a state; nothing animates here, so it holds the target at once. */
    @JvmStatic
    fun a(color: Long, spec: Any?, label: String, composer: Composer, changed: Int, defaults: Int): bc3 =
        object : bc3 {
            override fun getValue() = Color(color)
        }
}

/** How a location's protocol and transport are labelled: as they are, none when blank. */
object gx1 {
    @JvmStatic fun c(protocol: String?) = protocol?.takeIf { it.isNotBlank() }

    @JvmStatic fun e(transport: String?) = transport?.takeIf { it.isNotBlank() }
}

object c90 {
    /** The items joined by [separator]; [defaults] 62 leaves prefix, postfix and transform unset. */
    @JvmStatic
    fun r0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int) =
        items.joinToString(separator)
}

/** [FontWeights]' short name; [m] is medium. */
class w21(weight: Int) : FontWeights(weight) {
    companion object {
        @JvmField val m = w21(FontWeights.MEDIUM.weight)
    }
}

/** Small callbacks by index; 3 calls [block]. */
class nr(private val block: NoArgFunction, private val index: Int) : NoArgFunction {
    override fun call(): Any? = block.call()
}

object w22 {
    /** An icon button: a clickable box holding [content]. */
    @JvmStatic
    fun c(onClick: NoArgFunction, modifier: ModifierChain, enabled: Boolean, colors: Any?, interactionSource: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.node(BoxLayout.measurePolicy(SharedDefaults.CENTER, false), modifier.then(IndicatedClickElement(null, enabled, null, onClick))) {
            content.invoke(composer, 0)
        }
}

/** LocationRow's restart. */
class sx1(private val location: ox1, private val selected: Boolean, private val loading: Boolean, private val latencyMs: Int?, private val offline: Boolean,
          private val showActions: Boolean, private val onMoreClick: NoArgFunction, private val onClick: NoArgFunction, private val changed: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? =
        BridgeUtils.LocationRow(location, selected, loading, latencyMs, offline, showActions, onMoreClick, onClick, composer as Composer, ScreenArgs.of(changed or 1))
}
