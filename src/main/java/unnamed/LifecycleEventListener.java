package unnamed;

/** Told of each state change of the lifecycles it is added to. */
public interface LifecycleEventListener {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
