package unnamed;

import java.util.BitSet;

/** One image row of black (set) and white pixels. */
public final class BitRow {
    public final int size;
    private final BitSet bits;

    public BitRow(int size) {
        this.size = size;
        this.bits = new BitSet(size);
    }

    public boolean get(int i) {
        return bits.get(i);
    }

    public void set(int i) {
        bits.set(i);
    }

    /** True when every pixel in [from, to) is white. */
    public boolean isClear(int from, int to) {
        int next = bits.nextSetBit(from);
        return next < 0 || next >= to;
    }
}
