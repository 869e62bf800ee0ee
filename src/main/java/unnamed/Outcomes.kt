package unnamed

object Outcomes {
    /** The exception of a failed outcome, or null. */
    @JvmStatic fun exceptionOrNull(outcome: Any?) = Result.exceptionOrNull(outcome)
}
