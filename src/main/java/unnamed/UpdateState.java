package unnamed;

/** A range update: pending until marked updated with its start and end; tells its callback. */
public final class UpdateState {
    public boolean pending = true;
    public long start;
    public long end;
    public StateCallback callback;

    public StateCallback callback() {
        return callback;
    }
}
