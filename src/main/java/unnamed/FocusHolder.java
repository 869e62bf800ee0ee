package unnamed;

/** Keeps a focus target and the focus node whose rectangle stands for it. */
public final class FocusHolder {
    public final Object target;
    public final FocusNode focusNode;

    public FocusHolder(Object target, FocusNode focusNode) {
        this.target = target;
        this.focusNode = focusNode;
    }
}
