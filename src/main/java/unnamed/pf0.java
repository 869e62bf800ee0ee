package unnamed;

import kotlin.coroutines.Continuation;

/** The short name of a Kotlin {@link Continuation}: every {@link ContinuationHandle} is one. */
public interface pf0 extends Continuation<Object> {
}
