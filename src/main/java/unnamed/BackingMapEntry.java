/*
 * A live Map.Entry view onto one slot of a BackingMap's parallel keys and values arrays. It
 * records the map's modCount when created, and every key read, value read and setValue compares
 * against that count, so the entry fails once the count moves. setValue writes straight into the
 * map's values array and creates that array on first write.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry, MutableMapEntry {
    public final BackingMap map;
    public final int index;
    /**
     * Snapshot of map.modCount taken at construction, used by checkModCount as the baseline.
     */
    public final int expectedModCount;

    public BackingMapEntry(final BackingMap map, final int index) {
        map.getClass();
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkModCount() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) o;
            // Compares against any Map.Entry by key and value, not only other BackingMapEntry
            // objects.
            if (Comparisons.areEqual(entry.getKey(), this.getKey()) && Comparisons.areEqual(entry.getValue(), this.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Object key = this.getKey();
        int hashCode = 0;
        int hashCode2;
        if (key != null) {
            hashCode2 = key.hashCode();
        } else {
            hashCode2 = 0;
        }
        final Object value = this.getValue();
        if (value != null) {
            hashCode = value.hashCode();
        }
        // XOR of the key hash and the value hash, with null counted as 0, so equal entries from
        // other maps hash alike; for example a key hash of 6 and a value hash of 3 give 5.
        return hashCode2 ^ hashCode;
    }

    @Override
    public final Object getValue() {
        this.checkModCount();
        return this.map.values[this.index];
    }

    @Override
    public final Object getKey() {
        this.checkModCount();
        return this.map.keys[this.index];
    }

    @Override
    public final Object setValue(final Object o) {
        this.checkModCount();
        this.map.checkMutable();
        Object[] values = this.map.values;
        // The values array may not exist yet. It is created with the same length as keys so that
        // index stays in range.
        if (values == null) {
            final int length = this.map.keys.length;
            if (length < 0) {
                Logger.argumentError("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            this.map.values = values;
        }
        final int index = this.index;
        final Object o2 = values[index];
        values[index] = o;
        // Returns the previous value of the slot, which is null for a newly created array.
        return o2;
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
