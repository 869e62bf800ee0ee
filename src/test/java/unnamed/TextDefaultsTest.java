/*
 * Checks that resolveStyle keeps one style state across recomposition, saves it as a start and end
 * pair, and rebuilds it from a saved map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;
import org.junit.Test;

public class TextDefaultsTest {
    @Test
    public void styleStateIsRememberedSavedAndRestored() {
        ComposeContext composer = new ComposeContext();
        StyleState state = TextDefaults.resolveStyle(composer);
        composer.recompose();
        assertSame(state, TextDefaults.resolveStyle(composer));
        Map<Integer, Object> saved = composer.saveState();
        // The default state saves as a single entry holding start 0 and end 0.
        assertEquals(List.of(List.of(0, 0)), List.copyOf(saved.values()));

        // Every saved value is replaced with 2 and 5, and a new composer built from that map must
        // restore them as the range start and end.
        saved.replaceAll((key, value) -> List.of(2, 5));
        IntPairState restored = (IntPairState) TextDefaults.resolveStyle(new ComposeContext(saved));
        assertEquals(2, restored.range.start.getIntValue());
        assertEquals(5, restored.range.end.getIntValue());
    }
}
