package unnamed

object v9 {
    @JvmField val b = ContextLocals.LOCAL
}
