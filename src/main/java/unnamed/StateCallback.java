package unnamed;

/** Told when an update state has been updated. */
public interface StateCallback {
    void onUpdate(UpdateState state);
}
