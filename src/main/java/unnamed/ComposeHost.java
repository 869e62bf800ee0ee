package unnamed;

/** The UI host that owns the node tree, with its focus manager. */
public class ComposeHost {
    private final FocusManager focusOwner = new FocusManager();

    public FocusManager getFocusOwner() {
        return focusOwner;
    }
}
