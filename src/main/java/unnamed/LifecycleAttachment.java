/*
 * Ties a keyed state provider to a lifecycle. attach registers the holder's provider under the key
 * in a StateRegistry and starts listening to the lifecycle owner. An ON_DESTROY event clears the
 * flag and removes the listener. A second attach while still attached reports a state error
 * instead of registering again.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventListener, AutoCloseable {
    public final String key;
    public final StateHandle holder;
    public boolean attached;

    public LifecycleAttachment(final String key, final StateHandle holder) {
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(final LifecycleSource source, final LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.lifecycle().removeListener(this);
        }
    }

    public final void attach(final StateRegistry loadable, final LifecycleHost lifecycleOwner) {
        // The getClass calls throw a NullPointerException for null arguments before any state
        // changes.
        loadable.getClass();
        lifecycleOwner.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.addListener(this);
            final StateProvider provider = (StateProvider) this.holder.source.provider;
            loadable.register(this.key, provider);
        } else {
            Logger.stateError("Already attached to lifecycleOwner");
        }
    }
}
