package unnamed

object hc0 {
    @JvmField val d = UiNodeFactory.COMPANION
}
