package unnamed

object SheetDefaults {
    /** A sheet's drag handle. */
    @JvmField val dragHandle = ComposableLambda(0, ScanScreenComposables(0, 0.toByte()))
}
