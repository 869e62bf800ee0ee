package unnamed

/** A restart scope: [d] composes its composable again, called with (composer, changed). */
class ct2 {
    @JvmField var d: TwoArgFunction? = null
}
