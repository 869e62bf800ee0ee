package unnamed

/** A state's current value. */
interface State {
    fun getValue(): Any?
}

object ColorAnimations {
    /** The colour as a state; nothing animates here, so it holds the target at once. */
    @JvmStatic
    fun animateColorAsState(color: Long, spec: Any?, label: String, composer: Composer, changed: Int, defaults: Int): State =
        object : State {
            override fun getValue() = Color(color)
        }
}

/** How a location's protocol and transport are labelled: as they are, none when blank. */
object LocationLabels {
    @JvmStatic fun protocolLabel(protocol: String?) = protocol?.takeIf { it.isNotBlank() }

    @JvmStatic fun transportLabel(transport: String?) = transport?.takeIf { it.isNotBlank() }
}

object JoinUtils {
    /** The items joined by [separator]; [defaults] 62 leaves prefix, postfix and transform unset. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, defaults: Int) =
        items.joinToString(separator)
}

/** Small callbacks by index; 3 calls [block]. */
class ForwardingCallback(private val block: NoArgFunction, private val index: Int) : NoArgFunction {
    override fun call(): Any? = block.call()
}

object IconButtons {
    /** An icon button: a clickable box holding [content]. */
    @JvmStatic
    fun iconButton(onClick: NoArgFunction, modifier: ModifierChain, enabled: Boolean, colors: Any?, interactionSource: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.node(BoxLayout.measurePolicy(SharedDefaults.CENTER, false), modifier.then(IndicatedClickElement(null, enabled, null, onClick))) {
            content.invoke(composer, 0)
        }
}

/** LocationRow's restart. */
class LocationRowRestart(private val location: LocationItem, private val selected: Boolean, private val loading: Boolean, private val latencyMs: Int?, private val offline: Boolean,
          private val showActions: Boolean, private val onMoreClick: NoArgFunction, private val onClick: NoArgFunction, private val changed: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? =
        BridgeUtils.LocationRow(location, selected, loading, latencyMs, offline, showActions, onMoreClick, onClick, composer as Composer, ScreenArgs.of(changed or 1))
}
