package unnamed;

/** Keeps which focus node of its owner is active. */
public class FocusManager {
    private FocusNode active;

    public FocusNode activeFocusNode() {
        return active;
    }

    public void requestFocus(FocusNode node) {
        active = node;
    }
}
