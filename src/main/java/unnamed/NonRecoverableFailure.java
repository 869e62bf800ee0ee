/*
 * Scoped task that reports every throwable as not recoverable and passes its completion and
 * context straight to the base class.
 */
package unnamed;

public final class NonRecoverableFailure extends ScopedTask {
    @Override
    public boolean isRecoverable(Throwable t) {
        return false;
    }

    public NonRecoverableFailure(ContinuationHandle completion, ExecutionContext context) {
        super(completion, context);
    }
}
