package unnamed;

/**
 * Told by an HTTP/2 connection of each stream its peer opens.
 */
public abstract class StreamListener {
    public abstract void resetStream(StreamHandle stream);
}
