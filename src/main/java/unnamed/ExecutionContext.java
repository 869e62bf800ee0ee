package unnamed;

/** Another name for {@link TaskContext}, a coroutine context. */
public interface ExecutionContext extends TaskContext {
}
