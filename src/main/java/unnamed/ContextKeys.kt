package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A key of coroutine context elements. */
open class ContextKeys : CoroutineContext.Key<CoroutineContext.Element> {
    companion object { @JvmField val defaultKey = ContextKeys() }
}

object CoroutineDefaults {
    /** The context element under [ContextKeys.defaultKey]. */
    @JvmField val defaultContext: ContextElement = object : AbstractCoroutineContextElement(ContextKeys.defaultKey), ContextElement {}
}
