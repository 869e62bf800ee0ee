package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The project's name for a coroutine context (Kotlin's {@link CoroutineContext}). */
public interface TaskContext extends CoroutineContext {
}
