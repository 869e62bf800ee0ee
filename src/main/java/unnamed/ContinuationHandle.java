package unnamed;

import kotlin.coroutines.Continuation;

/** The project's name for a Kotlin {@link Continuation}. */
public interface ContinuationHandle extends Continuation<Object> {
}
