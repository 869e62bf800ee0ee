package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks in one class, the case picked by index; case 3 is the one in use. It runs when
 * settings a CaptureController submitted complete (capture1 the results waiting for them, capture2
 * the controller): they leave the controller's pending set and complete, with the error if any.
 */
public final class IndexedCallback extends FunctionBase implements Function1<Object, Object> {
    public final int index;
    private final Object capture1;
    private final Object capture2;

    public IndexedCallback(int index, Object capture1, Object capture2) {
        super(1);
        this.index = index;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    @Override
    public Object invoke(Object error) {
        List results = (List) capture1;
        CaptureController controller = (CaptureController) capture2;
        synchronized (controller.lock) {
            controller.pendingResults.removeAll(results);
        }
        for (Object result : results) {
            if (error == null) {
                ((PendingResult) result).complete(UnitValue.INSTANCE);
            } else {
                ((PendingResult) result).completeExceptionally((Throwable) error);
            }
        }
        return UnitValue.INSTANCE;
    }
}
