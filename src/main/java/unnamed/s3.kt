package unnamed

/** ActionBar's restart. */
class s3(private val firstFlag: Boolean, private val secondFlag: Boolean, private val onDismiss: t31, private val onFirst: t31, private val onSecond: t31,
         private val onThird: t31, private val onFourth: t31, private val onFifth: t31, private val changed: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, force: Any?): Any? =
        BridgeUtils.ActionBar(firstFlag, secondFlag, onDismiss, onFirst, onSecond, onThird, onFourth, onFifth, composer as n51, ScreenArgs.of(changed or 1))
}
