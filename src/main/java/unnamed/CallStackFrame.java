package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/** A frame of a coroutine's call stack (Kotlin's {@link CoroutineStackFrame}); it names no source line. */
public interface CallStackFrame extends CoroutineStackFrame {
    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
