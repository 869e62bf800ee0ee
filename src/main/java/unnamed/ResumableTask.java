package unnamed;

/** A continuation that is also a frame of the coroutine call stack, as suspend-call frames are. */
public interface ResumableTask extends ContinuationHandle, CallStackFrame {
}
