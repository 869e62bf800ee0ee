package unnamed;

/** Something that has a lifecycle. */
public interface LifecycleSource {
    ComponentLifecycle lifecycle();
}
