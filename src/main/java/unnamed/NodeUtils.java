package unnamed;

/** Looks up a node's owner and coordinates through the element it sits on. */
public final class NodeUtils {
    private NodeUtils() {
    }

    public static ComposeHost requireOwner(FocusNode node) {
        ComposeHost owner = node.element.owner;
        if (owner == null) {
            throw new IllegalStateException("node is not attached to an owner");
        }
        return owner;
    }

    public static Region coordinates(FocusNode node) {
        return node.element.bounds;
    }
}
