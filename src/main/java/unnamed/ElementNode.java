package unnamed;

/** The node a modifier element creates and keeps updating. */
public abstract class ElementNode {
    public boolean isAttached;
}
