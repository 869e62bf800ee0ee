/*
 * Checks that providing an UpdateStateAction clears the state's pending flag, stores the given
 * start and end, and calls the state's callback once.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class UpdateStateActionTest {
    @Test
    public void marksStateUpdatedAndCallsCallbackOnce() {
        UpdateHost host = new UpdateHost();
        List<UpdateState> calls = new ArrayList<>();
        host.state().callback = calls::add;
        new UpdateStateAction(host, 3L, 8L, new StateSource(host.state())).provide();
        assertFalse(host.state().pending);
        assertEquals(3L, host.state().start);
        assertEquals(8L, host.state().end);
        // A list holding exactly one element shows the callback ran once, and that it was passed
        // the host's own state.
        assertEquals(List.of(host.state()), calls);
    }
}
