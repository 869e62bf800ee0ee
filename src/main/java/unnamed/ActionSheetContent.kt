package unnamed

/** The action sheet's content; what it lists is not in the first commit, so it emits nothing. */
class ActionSheetContent(firstFlag: Boolean, onFirst: NoArgFunction, onSecond: NoArgFunction, onThird: NoArgFunction, secondFlag: Boolean, onFourth: NoArgFunction, onFifth: NoArgFunction) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? = if (!(composer as Composer).shouldExecute((changed as Int) and 1, changed and 3 != 2)) composer.skipToGroupEnd() else Unit
}
