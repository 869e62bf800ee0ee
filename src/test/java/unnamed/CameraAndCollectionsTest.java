/*
 * Exercises three unrelated pieces through JUnit assertions: an output that may be delivered once,
 * a pin count in which a child and its parent share one owner set, and a map whose entries stay
 * writable views until the map changes or is built. Each test drives its object through a fixed
 * order of calls and checks the state after every step, so reordering the steps changes what the
 * assertions prove.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ConcurrentModificationException;
import java.util.Map;
import org.junit.Test;

public class CameraAndCollectionsTest {
    @Test
    public void startedOutputDeliversOnce() {
        OutputListener listener = new OutputListener();
        StartedOutput started = new StartedOutput(false, 7, 100, 3, 1, listener);
        started.deliverOutput(7, "frame");
        assertEquals("frame", listener.output);
        // A second delivery must fail. The expected message combines output id 3 and frame number
        // 7 from the constructor with the new value 9, and the listener keeps the first frame.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> started.deliverOutput(9, "again"));
        assertEquals("Output 3 at FrameNumber(value=7) for 9 was completed multiple times!", e.getMessage());
        assertEquals("frame", listener.output);
    }

    @Test
    public void refCountedItemPinsParentOnce() {
        PinOwner owner = new PinOwner();
        RefCountedItem parent = new RefCountedItem("parent", owner);
        RefCountedItem child = new RefCountedItem("child", owner);
        child.parentHolder.setValue(parent);
        // The child is pinned twice but pins the parent once. The parent's count stays at 1 after
        // the first release and drops to 0 only after the second.
        child.pin();
        child.pin();
        assertEquals(1, parent.pinCount);
        assertTrue(owner.pinnedItems.contains(child) && owner.pinnedItems.contains(parent));
        child.release();
        assertEquals(1, parent.pinCount);
        child.release();
        assertEquals(0, parent.pinCount);
        assertTrue(owner.pinnedItems.isEmpty());
        // Releasing once more after the count reached zero throws instead of going negative.
        assertThrows(IllegalStateException.class, child::release);
    }

    @Test
    public void backingMapEntryIsLiveUntilTheMapChanges() {
        BackingMap map = new BackingMap();
        map.put("a", 1);
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        assertEquals("a=1", entry.toString());
        assertEquals(1, entry.setValue(2));
        assertEquals(2, map.get("a"));
        // Adding a key invalidates the earlier entry, so reading through it throws
        // ConcurrentModificationException.
        map.put("b", 3);
        assertThrows(ConcurrentModificationException.class, entry::getValue);
        Map.Entry fresh = (Map.Entry) map.entrySet().iterator().next();
        // After build the map rejects writes both through put and through an entry taken before
        // build, yet that entry can still be read.
        map.build();
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 4));
        assertThrows(UnsupportedOperationException.class, () -> fresh.setValue(5));
        assertEquals(2, fresh.getValue());
        assertFalse(map.containsKey("c"));
    }
}
