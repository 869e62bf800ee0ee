package unnamed;

/** Focus state of a node, in this ordinal order. */
public enum FocusState {
    ACTIVE, ACTIVE_PARENT, CAPTURED, INACTIVE;

    /** Whether the node holds focus itself; an active parent only contains the focused node. */
    public boolean hasFocus() {
        return this == ACTIVE || this == CAPTURED;
    }
}
