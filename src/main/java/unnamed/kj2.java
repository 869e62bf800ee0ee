package unnamed;

/** The short name of a node's composition locals: every {@link LocalMap} is one. */
public interface kj2 {
}
