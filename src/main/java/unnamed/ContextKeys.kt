package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A key of coroutine context elements. */
open class ContextKeys : CoroutineContext.Key<CoroutineContext.Element> {
    companion object {
        @JvmField val defaultKey = ContextKeys()

        /** The key of the [ContextInterceptor], which the project's contexts keep outermost. */
        @JvmField val INTERCEPTOR = ContextKeys()
    }
}

/**
 * An element of the project's contexts: without its own key it leaves [EmptyTaskContext]; adding
 * a project context to it is [TaskContext.plus], adding another Kotlin's own plus, so that
 * kotlinx.coroutines' elements join it too.
 */
abstract class TaskElement(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), ContextElement {
    override fun minusKey(key: CoroutineContext.Key<*>): TaskContext = if (this.key == key) EmptyTaskContext.INSTANCE else this

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context is TaskContext) super<ContextElement>.plus(context) else super<AbstractCoroutineContextElement>.plus(context)
}

/** The element under [ContextKeys.INTERCEPTOR]. */
open class ContextInterceptor : TaskElement(ContextKeys.INTERCEPTOR)

object CoroutineDefaults {
    /** The context element under [ContextKeys.defaultKey]. */
    @JvmField val defaultContext: ContextElement = object : TaskElement(ContextKeys.defaultKey) {}
}
