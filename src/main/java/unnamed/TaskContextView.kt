package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine context under the project's context names; every operation is the context's own. */
class TaskContextView(val context: CoroutineContext) : ExecutionContext, RunContext, CoroutineContext by context {
    override fun minusKey(key: CoroutineContext.Key<*>): TaskContext = TaskContextView(context.minusKey(key))

    override fun plus(context: CoroutineContext): CoroutineContext = this.context.plus(context)
}
