package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

/** The camera's source of session configs. */
public class ConfigSource {
    /** Whether the use cases' merged frame-rate range makes a high-speed session (case 12). */
    public Object isHighSpeed(List entries, Continuation<Object> completion) {
        return new SuspendActionContinuation(this, entries, (ContinuationHandle) null, 12).invoke(null, ContinuationHandle.of(completion));
    }
}
