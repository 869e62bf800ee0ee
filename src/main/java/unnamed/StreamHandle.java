package unnamed;

import java.io.IOException;

/**
 * A stream of an HTTP/2 connection; once closed it reports the error code and cause it closed with.
 */
public class StreamHandle {
    public StreamErrorCode errorCode;
    public IOException errorException;

    public void close(StreamErrorCode errorCode, IOException cause) {
        this.errorCode = errorCode;
        this.errorException = cause;
    }
}
