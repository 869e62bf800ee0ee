package unnamed;

/** A modifier; every one is a {@link ModifierChain}. */
public interface c52 {
    /** This modifier, then other. */
    c52 e(c52 other);
}
