/*
 * Receives values a StateBroadcaster hands to its listeners, through accept.
 */
package unnamed;

public interface StateListener {
    void accept(Object value);
}
