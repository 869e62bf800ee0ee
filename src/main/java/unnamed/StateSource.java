package unnamed;

/** Where an update comes from: the state whose callback is told of it. */
public final class StateSource {
    public final UpdateState holder;

    public StateSource(UpdateState holder) {
        this.holder = holder;
    }
}
