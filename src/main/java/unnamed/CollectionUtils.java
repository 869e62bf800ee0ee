/*
 * Copies a collection or array into a new, growable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List toList(Collection items) {
        return new ArrayList(items);
    }

    /**
     * Wrapping Arrays.asList's fixed-size view lets callers add and remove elements.
     */
    public static List listOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
