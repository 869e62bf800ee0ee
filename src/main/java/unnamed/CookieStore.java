package unnamed;

/**
 * A client's cookies; a client without one sends and keeps none.
 */
public interface CookieStore {
}
