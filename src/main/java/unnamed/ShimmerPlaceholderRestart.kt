/*
 * Calls ShimmerPlaceholder again with the saved changed bits, bit 0 forced on.
 */
package unnamed

/** ShimmerPlaceholder's restart. */
class ShimmerPlaceholderRestart(private val changed: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? = BridgeUtils.ShimmerPlaceholder(ScreenArgs.of(changed or 1), composer as Composer)
}
