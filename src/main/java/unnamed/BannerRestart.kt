/*
 * Calls BridgeUtils.Banner again with its saved arguments when invoked with a composer.
 */
package unnamed

/** Merged lambda class; case 0 (in use) is Banner's restart. */
class BannerRestart(private val title: String, private val subtitle: String, private val icon: VectorIcon, private val enabled: Boolean, private val onClick: NoArgFunction,
         private val changed: Int, private val defaults: Int, index: Int) : TwoArgFunction {
    /**
     * changed is passed with its low bit set and defaults as given; force is ignored.
     */
    override fun invoke(composer: Any?, force: Any?): Any? =
        BridgeUtils.Banner(title, subtitle, icon, enabled, onClick, composer as Composer, ScreenArgs.of(changed or 1), defaults)
}
