package unnamed;

/** The short name of a composition local: every {@link CompositionLocalKey} is one. */
public interface lq2 {
}
