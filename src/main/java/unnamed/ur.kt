package unnamed

object ur {
    /** [modifier] followed by [other]. */
    @JvmStatic fun q(modifier: c52, other: c52): c52 = modifier.e(other)
}
