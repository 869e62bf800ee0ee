/*
 * Steps a component's state one level at a time toward a requested target, sending every listener
 * one event per step, with the owner attached. The state changes only through moveTo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps a state and its listeners; each step of a state change reaches them as an event. */
public final class ComponentLifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    private final LifecycleSource owner;
    private final List<LifecycleEventListener> listeners = new ArrayList<>();
    private State state = State.INITIALIZED;

    public ComponentLifecycle(LifecycleSource owner) {
        this.owner = owner;
    }

    public void addListener(LifecycleEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleEventListener listener) {
        listeners.remove(listener);
    }

    public void removeObserver(LifecycleCallbacks observer) {
        removeListener(observer);
    }

    public void moveTo(State target) {
        while (state != target) {
            LifecycleEvent event;
            if (state.compareTo(target) < 0) {
                state = State.values()[state.ordinal() + 1];
                // Example: INITIALIZED to RESUMED sends ON_CREATE, ON_START, then ON_RESUME.
                event = state == State.CREATED ? LifecycleEvent.ON_CREATE
                        : state == State.STARTED ? LifecycleEvent.ON_START : LifecycleEvent.ON_RESUME;
            } else {
                event = state == State.RESUMED ? LifecycleEvent.ON_PAUSE
                        : state == State.STARTED ? LifecycleEvent.ON_STOP : LifecycleEvent.ON_DESTROY;
                // CREATED drops straight to DESTROYED, skipping INITIALIZED, so CREATED to
                // DESTROYED sends a single ON_DESTROY.
                state = state == State.CREATED ? State.DESTROYED : State.values()[state.ordinal() - 1];
            }
            // Iterating a copy lets a callback add or remove listeners without a
            // ConcurrentModificationException; a removed listener still receives the current
            // event.
            for (LifecycleEventListener listener : new ArrayList<>(listeners)) {
                listener.onStateChanged(owner, event);
            }
        }
    }
}
