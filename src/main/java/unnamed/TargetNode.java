package unnamed;

/** The node of a TargetKey: follows the key's delegate and keeps what it is attached to. */
public final class TargetNode extends ElementNode {
    public TargetDelegate delegate;
    public Object attachment;

    public TargetNode(TargetDelegate delegate) {
        this.delegate = delegate;
    }
}
