package unnamed

/**
 * Small functions picked by [kind]: kind 2 places spaced children from the start. Nothing is
 * measured here, so a layout only carries it.
 */
class SharedFunctions(@JvmField val kind: Int) {
    companion object {
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    }
}
