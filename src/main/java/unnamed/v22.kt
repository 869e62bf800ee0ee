package unnamed

object v22 {
    @JvmField val a = ThemeLocals.LOCAL_THEME
}
