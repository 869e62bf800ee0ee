package unnamed;

/** Holds the update state that update actions mark. */
public class UpdateHost {
    private final UpdateState state = new UpdateState();

    public UpdateState state() {
        return state;
    }
}
