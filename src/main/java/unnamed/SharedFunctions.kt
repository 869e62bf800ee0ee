package unnamed

class SharedFunctions {
    companion object {
        @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    }
}
