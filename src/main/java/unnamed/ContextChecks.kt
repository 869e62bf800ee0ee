package unnamed

import kotlinx.coroutines.isActive as contextIsActive

/** Checks on a coroutine context. */
object ContextChecks {
    /** False once the context's job is cancelled or complete. */
    fun isActive(context: RunContext): Boolean = context.contextIsActive
}
