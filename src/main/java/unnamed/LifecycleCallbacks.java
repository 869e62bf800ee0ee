/*
 * Dispatches each lifecycle event to the matching callback, handing it the source as a
 * LifecycleHost.
 */
package unnamed;

/** A lifecycle listener with one callback per event. */
public interface LifecycleCallbacks extends LifecycleEventListener {
    void onCreate(LifecycleHost host);

    void onStart(LifecycleHost host);

    void onResume(LifecycleHost host);

    void onPause(LifecycleHost host);

    void onStop(LifecycleHost host);

    void onDestroy(LifecycleHost host);

    @Override
    default void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // A source that is not a LifecycleHost fails here with ClassCastException before any
        // callback runs.
        LifecycleHost host = (LifecycleHost) source;
        switch (event) {
            case ON_CREATE: onCreate(host); break;
            case ON_START: onStart(host); break;
            case ON_RESUME: onResume(host); break;
            case ON_PAUSE: onPause(host); break;
            case ON_STOP: onStop(host); break;
            // Here default covers ON_DESTROY, the only constant left.
            default: onDestroy(host);
        }
    }
}
