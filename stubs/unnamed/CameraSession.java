package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the camera device's capture session (no camera device here): it records the
 * parameters submitted to it and completes each operation at once.
 */
public class CameraSession {
    public final List<Map> submitted = new ArrayList<>();

    public PendingOperation submitParameters(Map parameters, RequestPriority priority, RequestOptions options) {
        submitted.add(parameters);
        DeferredOperation operation = new DeferredOperation();
        operation.complete(UnitValue.INSTANCE);
        return operation;
    }
}
