package unnamed

/** Merged lambda class; case 0 (the one in use) is a banner's content: its icon, then its title over its subtitle. Disabled, icon and title take the subtitle's colour. */
class BannerContent(private val enabled: Boolean, private val icon: VectorIcon, private val title: String, private val subtitle: String, index: Int) : TwoArgFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (!(composer as Composer).shouldExecute((changed as Int) and 1, changed and 3 != 2)) return composer.skipToGroupEnd()
        val theme = composer.consume(ThemeLocals.LOCAL_THEME) as ThemeValues
        val tint = if (enabled) theme.colors.iconTint else theme.colors.secondaryText
        composer.node(RowMeasurePolicy(SpacedArrangement(16f, SharedFunctions(2)), SharedDefaults.CENTER_VERTICALLY), PaddingModifier(16f)) {
            IconView.draw(icon, null, null, tint, composer, 0, 0)
            composer.node(ColumnMeasurePolicy(CommonUtils.TOP_ARRANGEMENT, SharedDefaults.START), WeightModifier(1f, true)) {
                TextComponent.text(title, null, if (enabled) theme.colors.primaryText else tint, 0L, FontWeights.MEDIUM, 0L, null, 0L, 0, false, 0, 0, theme.typography.titleStyle, composer, 0, 0, 0)
                TextComponent.text(subtitle, null, theme.colors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, theme.typography.subtitleStyle, composer, 0, 0, 0)
            }
        }
        return Unit
    }
}
