package unnamed;

/**
 * A client's response cache; a client without one caches nothing.
 */
public final class ResponseCache {
}
