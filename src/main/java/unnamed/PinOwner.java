package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the items that are currently pinned. */
public final class PinOwner {
    public final List<RefCountedItem> pinnedItems = new ArrayList<>();
}
