package unnamed;

/** Receives the attachment of the node that follows it. */
public class TargetDelegate {
    public Object attachment;

    public void attach(Object attachment) {
        this.attachment = attachment;
    }
}
