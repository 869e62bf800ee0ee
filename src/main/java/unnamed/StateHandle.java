package unnamed;

/** Values kept across recreation; its source hands them to a saved-state registry. */
public final class StateHandle {
    public final SavedValues source = new SavedValues();
}
