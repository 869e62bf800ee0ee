package unnamed;

/** A focusable node; the owner's focus manager says which node is active. */
public final class FocusNode {
    public final LayoutElement element;
    public final FocusNode parent;

    public FocusNode(LayoutElement element, FocusNode parent) {
        this.element = element;
        this.parent = parent;
    }

    public FocusState focusState() {
        FocusNode active = NodeUtils.requireOwner(this).getFocusOwner().activeFocusNode();
        if (active == this) {
            return FocusState.ACTIVE;
        }
        for (FocusNode node = active == null ? null : active.parent; node != null; node = node.parent) {
            if (node == this) {
                return FocusState.ACTIVE_PARENT;
            }
        }
        return FocusState.INACTIVE;
    }

    /** This node's bounds, relative to the given coordinates, or in the owner's when null. */
    public Region focusRect(Region relativeTo) {
        Region bounds = NodeUtils.coordinates(this);
        return relativeTo == null ? bounds : bounds.translate(-relativeTo.left, -relativeTo.top);
    }
}
