package unnamed

/** Merged lambda class: case 1 is ConnectionDetails' restart with [changed]; 23 the more button's icon; 24 (the unselected indicator's content) emits nothing. */
class BridgeLambdas(private val changed: Int, private val index: Int) : TwoArgFunction {
    constructor(index: Int) : this(0, index)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        if (index == 1) return BridgeUtils.ConnectionDetails(ScreenArgs.of(this.changed or 1), composer)
        if (!composer.shouldExecute((changed as Int) and 1, changed and 3 != 2)) return composer.skipToGroupEnd()
        if (index == 23) IconView.draw(AppIcons.moreIcon(), "More", null, (composer.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).colors.secondaryText, composer, 0, 0)
        return Unit
    }
}
