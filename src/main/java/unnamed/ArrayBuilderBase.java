package unnamed;

/**
 * Collects the elements of a primitive array while it is read; position is the count so far.
 */
public abstract class ArrayBuilderBase {
    public int position;

    public abstract void ensureCapacity(int requiredCapacity);

    /** The array of the first position elements. */
    public abstract Object build();

    /** Makes room for one more element at position. */
    public static void growIfFull(ArrayBuilderBase builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}
