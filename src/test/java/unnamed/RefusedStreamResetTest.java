/*
 * Checks that resetting a stream closes it with REFUSED_STREAM, whose code is 7, and leaves no
 * exception attached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RefusedStreamResetTest {
    @Test
    public void closesStreamAsRefused() {
        StreamHandle stream = new StreamHandle();
        new RefusedStreamReset().resetStream(stream);
        assertEquals(StreamErrorCode.REFUSED_STREAM, stream.errorCode);
        assertEquals(7, stream.errorCode.httpCode);
        assertNull(stream.errorException);
    }
}
