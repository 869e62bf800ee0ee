package unnamed

/** A restart scope: [update] composes its composable again, called with (composer, changed). */
class RestartScope {
    @JvmField var update: TwoArgFunction? = null
}
