package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Job;

/** A job that was launched to run on its own, as kotlinx's launch makes one. */
public class LaunchedJob extends AbstractCoroutine<Unit> implements RunningJob, TaskHandle {
    public LaunchedJob(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
