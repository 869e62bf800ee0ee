/*
 * Grows a short array, doubling as needed, and boxes a copy of its first position items.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ArrayBuilderBase {
    public short[] items;

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (items.length < requiredCapacity) {
            // For example, 10 slots needing 25 grow to 25; needing 12, they grow to 20.
            items = Arrays.copyOf(items, Math.max(requiredCapacity, items.length * 2));
        }
    }

    @Override
    public Object build() {
        return new ShortArrayBox(Arrays.copyOf(items, position));
    }
}
