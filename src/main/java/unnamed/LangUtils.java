package unnamed;

import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LangUtils {
    private LangUtils() {
    }

    public static boolean areEqual(final Object a, final Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Launches block in scope as kotlinx's launch does; bit 1 of defaults takes the empty context and
     * bit 2 the default start in place of the given ones.
     */
    public static LaunchedJob launch(final CoroutineScope scope, CoroutineContext context, CoroutineStart start, final Function2 block, final int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        LaunchedJob job = new LaunchedJob(CoroutineContextKt.newCoroutineContext(scope, context), !start.isLazy());
        job.start(start, job, block);
        return job;
    }
}
