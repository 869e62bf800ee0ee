package unnamed

object pw2 {
    /** The exception of a failed outcome, or null. */
    @JvmStatic fun a(outcome: Any?) = Result.exceptionOrNull(outcome)
}
