/*
 * Keeps a reference-counted pin on a value owned by a PinOwner. pin() adds one to pinCount, and
 * the first pin adds the item to the owner's pinnedItems and pins the parent currently held in
 * parentHolder. release() takes one away, and the last release removes the item from that
 * collection and releases the parent recorded at pin time. Pins and releases therefore travel up a
 * chain of parents.
 */
package unnamed;

public final class RefCountedItem {
    public final Object value;
    public final PinOwner owner;
    public int index;
    public int pinCount;
    public boolean disposed;
    /**
     * Parent that was actually pinned on the first pin, kept so that release() undoes exactly that
     * pin.
     */
    public RefCountedItem parentItem;
    /**
     * Holder for the current parent, null at first and read only when the pin count rises from
     * zero.
     */
    public final MutableValue parentHolder;

    public RefCountedItem(Object value, PinOwner owner) {
        this.value = value;
        this.owner = owner;
        this.index = -1;
        this.parentHolder = StateFactories.mutableValueOf(null);
    }

    public final RefCountedItem pin() {
        if (this.disposed) {
            Checks.fail("Pin should not be called on an already disposed item ");
        }
        // the first pin registers the item and pins its parent as well
        if (this.pinCount == 0) {
            this.owner.pinnedItems.add(this);
            RefCountedItem parent = (RefCountedItem) this.parentHolder.getValue();
            if (parent != null) {
                parent.pin();
            }
            // The parent is recorded here, so a later change to parentHolder does not change which
            // parent release() lets go.
            this.parentItem = parent;
        }
        this.pinCount++;
        return this;
    }

    public final void release() {
        // Releasing a disposed item is silently ignored, while pinning one goes to Checks.fail.
        if (this.disposed) {
            return;
        }
        if (this.pinCount <= 0) {
            Checks.fail("Release should only be called once");
        }
        // For example, after two pins the first release leaves pinCount at 1 and keeps the item
        // registered; the second removes it and releases the parent.
        if (--this.pinCount == 0) {
            this.owner.pinnedItems.remove(this);
            RefCountedItem parent = this.parentItem;
            if (parent != null) {
                parent.release();
            }
            this.parentItem = null;
        }
    }
}
