/*
 * A small map backed by arrays and searched by linear scan. put finds a key's slot or appends the
 * key, doubling the arrays when full. entrySet walks slots 0 to size-1 by position. After build,
 * put throws.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

/**
 * A small map kept in a keys array and a lazily allocated values array. Every change bumps
 * modCount; build makes it read-only.
 */
public final class BackingMap extends AbstractMap {
    public Object[] keys = new Object[8];
    public Object[] values;
    public int size;
    public int modCount;
    public boolean readOnly;

    public void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException("The map is read-only.");
        }
    }

    public BackingMap build() {
        this.readOnly = true;
        return this;
    }

    @Override
    public Object put(final Object key, final Object value) {
        checkMutable();
        int index = 0;
        // Compares with LangUtils.areEqual; index stops at size when the key is absent.
        while (index < this.size && !LangUtils.areEqual(this.keys[index], key)) {
            index++;
        }
        // Reached only for a new key when the arrays are full; for example, 8 keys grow both
        // arrays to 16.
        if (index == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, index * 2);
            this.values = this.values == null ? null : Arrays.copyOf(this.values, index * 2);
        }
        if (index == this.size) {
            this.keys[this.size++] = key;
        }
        // values is allocated on the first put, with the same length as keys.
        if (this.values == null) {
            this.values = new Object[this.keys.length];
        }
        final Object previous = this.values[index];
        this.values[index] = value;
        // Counted on a replacement as well as on an insertion.
        this.modCount++;
        return previous;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public int size() {
                return BackingMap.this.size;
            }

            @Override
            public Iterator iterator() {
                return new Iterator() {
                    int next;

                    @Override
                    public boolean hasNext() {
                        return this.next < BackingMap.this.size;
                    }

                    @Override
                    public Object next() {
                        // Each entry is made for its slot index at the moment next is called.
                        return new BackingMapEntry(BackingMap.this, this.next++);
                    }
                };
            }
        };
    }
}
