/*
 * Calls BridgeUtils.ActionBar again with its saved flags and callbacks when invoked with a
 * composer.
 */
package unnamed

/** ActionBar's restart. */
class ActionBarRestart(private val firstFlag: Boolean, private val secondFlag: Boolean, private val onDismiss: NoArgFunction, private val onFirst: NoArgFunction, private val onSecond: NoArgFunction,
         private val onThird: NoArgFunction, private val onFourth: NoArgFunction, private val onFifth: NoArgFunction, private val changed: Int) : TwoArgFunction {
    /**
     * Passes the saved changed flags with the low bit set; force is not used.
     */
    override fun invoke(composer: Any?, force: Any?): Any? =
        BridgeUtils.ActionBar(firstFlag, secondFlag, onDismiss, onFirst, onSecond, onThird, onFourth, onFifth, composer as Composer, ScreenArgs.of(changed or 1))
}
