package unnamed;

public final class RefusedStreamReset extends StreamListener {
    @Override
    public final void resetStream(StreamHandle stream) {
        // Every reset stream is closed with REFUSED_STREAM and no cause.
        stream.close(StreamErrorCode.REFUSED_STREAM, null);
    }
}
