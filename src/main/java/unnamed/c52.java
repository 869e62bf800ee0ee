package unnamed;

/** The short name of a modifier: every {@link ModifierChain} is one, and e chains another after it. */
public interface c52 {
    c52 e(c52 other);
}
