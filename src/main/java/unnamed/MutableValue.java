/*
 * Holds one object that callers read with getValue and replace with setValue; null is accepted.
 */
package unnamed;

/** A single mutable value. */
public final class MutableValue {
    private Object value;

    public MutableValue(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }
}
