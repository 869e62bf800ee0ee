package unnamed;

/** The layout element a focus node sits on: whether it is attached, its owner, its bounds there. */
public final class LayoutElement {
    public boolean attached;
    public ComposeHost owner;
    public Region bounds;
}
