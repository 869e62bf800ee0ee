package unnamed

/** Merged lambda class; case 1 (in use) is Chips' restart. */
class na0(private val value: dl3, private val content: kb0, private val changed: Int, index: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? = BridgeUtils.Chips(value, content, composer as Composer, ScreenArgs.of(changed or 1))
}
