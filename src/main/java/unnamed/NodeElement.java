package unnamed;

/**
 * A modifier element: creates the node for itself and updates an existing node from itself.
 * Appliers call only create/update; elements may override them under their older names
 * createState/applyState instead, which create/update hand on to.
 */
public abstract class NodeElement {
    public ElementNode create() {
        return createState();
    }

    public void update(ElementNode node) {
        applyState(node);
    }

    public ElementNode createState() {
        throw new UnsupportedOperationException("element overrides neither create nor createState");
    }

    public void applyState(ElementNode node) {
        throw new UnsupportedOperationException("element overrides neither update nor applyState");
    }

    /** Applies this element: a new node when there is none yet, else the given node updated. */
    public final ElementNode apply(ElementNode node) {
        if (node == null) {
            return create();
        }
        update(node);
        return node;
    }
}
