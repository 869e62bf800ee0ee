package unnamed;

import kotlin.coroutines.CoroutineContext;

/** An element of a coroutine context (Kotlin's {@link CoroutineContext.Element}). */
public interface ContextElement extends ExecutionContext, CoroutineContext.Element {
}
