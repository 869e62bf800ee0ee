package unnamed

object y12 {
    /** A sheet's drag handle. */
    @JvmField val d = kb0(0, false, ScanScreenComposables(0, 0.toByte()))
}
