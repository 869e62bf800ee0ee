package unnamed

import java.io.Serializable

/** An outcome that failed, returned in place of a value (the download's File). */
open class Failure(@JvmField val exception: Throwable) : Serializable {
    companion object {
        /** The outcome as a boxed [Result]: the form a resumed caller reads it in. */
        @JvmStatic
        fun boxed(outcome: Any?): Any = Result.success(outcome)
    }
}

/** The exception of a [Failure] outcome, or null for a value. */
fun Result.Companion.exceptionOrNull(outcome: Any?): Throwable? = (outcome as? Failure)?.exception

/** The outcome a boxed [Result] holds. */
val Result<*>.value: Any? get() = getOrNull()
