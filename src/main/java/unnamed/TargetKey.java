/*
 * Element key that creates TargetNode instances bound to a TargetDelegate and rebinds existing
 * ones. Two keys are equal exactly when they hold the same delegate reference, and the hash comes
 * from that delegate. update swaps the node's delegate for this key's delegate.
 */
package unnamed;

final class TargetKey
extends NodeElement {
    public final TargetDelegate delegate;

    public TargetKey(TargetDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof TargetKey)) return false;
            // Delegates are compared by reference, not with equals.
            if (this.delegate != ((TargetKey)object).delegate) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final ElementNode create() {
        return new TargetNode(this.delegate);
    }

    @Override
    public final void update(ElementNode element) {
        TargetNode node = (TargetNode) element;
        TargetDelegate delegate = this.delegate;
        node.delegate = delegate;
        // an already attached node hands its attachment to the new delegate
        if (node.isAttached) {
            // The new delegate takes over the attachment the node already holds, and the node
            // itself stays attached.
            delegate.attach(node.attachment);
            return;
        }
    }
}
