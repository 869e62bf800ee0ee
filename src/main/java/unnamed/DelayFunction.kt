package unnamed

import kotlinx.coroutines.delay

/** Produces a value after a delay. */
class DelayFunction {
    /** Waits [delayMs] milliseconds, then returns what [value] gives. */
    suspend fun evaluate(value: () -> Float, delayMs: Float): Float {
        delay(delayMs.toLong())
        return value()
    }
}
