package unnamed

open class c3 {
    companion object {
        /** An ARGB colour int as a colour value ([Colors.fromArgb]). */
        @JvmStatic fun f(argb: Int) = Colors.fromArgb(argb)
    }
}
