package unnamed;

/** Another name for {@link TaskContext}: the coroutine context a transfer runs under. */
public interface RunContext extends TaskContext {
}
