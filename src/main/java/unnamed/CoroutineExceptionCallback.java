/*
 * Context element whose handler receives an exception along with the execution context it arose
 * in.
 */
package unnamed;

public interface CoroutineExceptionCallback extends ContextElement {

    void handleException(ExecutionContext context, Throwable exception) throws Throwable;
}
