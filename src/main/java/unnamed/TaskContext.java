package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The project's name for a coroutine context (Kotlin's {@link CoroutineContext}). */
public interface TaskContext extends CoroutineContext {
    /** This context without the element under key: EmptyTaskContext when none is left. */
    @Override
    TaskContext minusKey(Key<?> key);

    /** This context with context's elements added one by one (ScanScreenComposables case 12). */
    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return context == EmptyTaskContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new ScanScreenComposables(12, (byte) 0));
    }
}
