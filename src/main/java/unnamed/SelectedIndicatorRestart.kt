/*
 * Calls SelectedIndicator again with the saved flag and changed bits, bit 0 forced on.
 */
package unnamed

/** SelectedIndicator's restart. */
class SelectedIndicatorRestart(private val selected: Boolean, private val changed: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? = BridgeUtils.SelectedIndicator(selected, composer as Composer, ScreenArgs.of(changed or 1))
}
