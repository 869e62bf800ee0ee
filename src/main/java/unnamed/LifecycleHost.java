/*
 * Each host creates one lifecycle owned by itself at construction, and listeners added to the host
 * are passed straight on to it.
 */
package unnamed;

/** An owner with its own lifecycle. */
public class LifecycleHost implements LifecycleSource {
    private final ComponentLifecycle lifecycle = new ComponentLifecycle(this);

    @Override
    public ComponentLifecycle lifecycle() {
        return lifecycle;
    }

    public void addListener(LifecycleEventListener listener) {
        lifecycle.addListener(listener);
    }
}
