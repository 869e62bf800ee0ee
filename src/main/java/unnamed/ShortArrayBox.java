package unnamed;

/**
 * A short array as one serializable value.
 */
public final class ShortArrayBox {
    public final short[] storage;

    public ShortArrayBox(short[] storage) {
        this.storage = storage;
    }
}
