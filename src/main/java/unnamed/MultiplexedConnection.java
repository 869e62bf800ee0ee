package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * An HTTP/2 connection: its open streams and its frame writer. A stream reset is queued on the
 * connection's writer queue; a write that fails closes the connection with PROTOCOL_ERROR.
 */
public final class MultiplexedConnection {
    public final FrameWriter writer;
    public final Map<Integer, StreamHandle> streams = new ConcurrentHashMap<>();
    private final Executor writerQueue;
    public StreamErrorCode closeCode;

    public MultiplexedConnection(OutputStream out, Executor writerQueue) {
        this.writer = new FrameWriter(out);
        this.writerQueue = writerQueue;
    }

    /** Drops the stream and queues its RST_STREAM frame. */
    public void resetStream(int streamId, StreamErrorCode errorCode) {
        streams.remove(streamId);
        writerQueue.execute(() -> new BackgroundTask(this, streamId, errorCode).call());
    }

    /** Closes the connection with connectionCode and each open stream with streamCode and the cause. */
    public void closeWith(StreamErrorCode connectionCode, StreamErrorCode streamCode, IOException cause) {
        closeCode = connectionCode;
        for (StreamHandle stream : streams.values()) {
            stream.close(streamCode, cause);
        }
        streams.clear();
    }

    /** Writes HTTP/2 frames to the connection's output. */
    public static final class FrameWriter {
        private final DataOutputStream out;

        FrameWriter(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /** RST_STREAM: a 9-byte header (length 4, type 3, no flags, stream id), then the error code. */
        public synchronized void writeRstStream(int streamId, StreamErrorCode errorCode) throws IOException {
            out.writeInt(4 << 8 | 3);
            out.writeByte(0);
            out.writeInt(streamId & 0x7fffffff);
            out.writeInt(errorCode.httpCode);
            out.flush();
        }
    }
}
