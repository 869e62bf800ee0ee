package unnamed;

/** Receives a started camera output; keeps the last one it was given. */
public class OutputListener {
    public Object output;

    public void onOutput(final Object output) {
        this.output = output;
    }
}
