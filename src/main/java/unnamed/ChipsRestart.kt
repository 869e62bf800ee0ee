package unnamed

/** Merged lambda class; case 1 (in use) is Chips' restart. */
class ChipsRestart(private val value: ProvidedValue, private val content: ComposableLambda, private val changed: Int, index: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? = BridgeUtils.Chips(value, content, composer as Composer, ScreenArgs.of(changed or 1))
}
