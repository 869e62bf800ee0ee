/*
 * Checks that a short-array codec writes a JSON number array and reads it back, including an empty
 * array and a non-number element. It also checks that a log writer wraps text in quotes only when
 * its flag is on.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShortArrayCodecTest {
    private final JsonCodec json = new JsonCodec();

    @Test
    public void roundTripsThroughJson() {
        String text = json.encode(ShortArrayCodec.INSTANCE, new ShortArrayBox(new short[] {1, -2, 300}));
        assertEquals("[1,-2,300]", text);
        // A negative value and a value outside the byte range both come back unchanged.
        assertArrayEquals(new short[] {1, -2, 300}, ((ShortArrayBox) json.decode(ShortArrayCodec.INSTANCE, text)).storage);
    }

    @Test
    public void roundTripsEmptyArray() {
        String text = json.encode(ShortArrayCodec.INSTANCE, new ShortArrayBox(new short[0]));
        assertEquals("[]", text);
        assertEquals(0, ((ShortArrayBox) json.decode(ShortArrayCodec.INSTANCE, text)).storage.length);
    }

    @Test(expected = JsonFormatException.class)
    public void rejectsNonNumberElement() {
        // A string element must raise JsonFormatException rather than be skipped or coerced.
        json.decode(ShortArrayCodec.INSTANCE, "[1,\"x\"]");
    }

    @Test
    public void filteredLogWriterQuotesOnlyWithFlagOn() {
        TextSink off = new TextSink();
        new FilteredLogWriter(off, false).write("abc");
        assertEquals("abc", off.toString());
        TextSink on = new TextSink();
        new FilteredLogWriter(on, true).write("abc");
        assertEquals("\"abc\"", on.toString());
    }
}
