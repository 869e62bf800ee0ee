package unnamed;

/**
 * Where a client's calls would be queued; a client without one runs each call on its caller's thread.
 */
public final class RequestDispatcher {
}
