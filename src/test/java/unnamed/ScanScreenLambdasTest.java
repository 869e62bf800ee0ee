/*
 * Calls ScanScreenComposables with different indexes to check context joining, retry backoff,
 * savers and key strings. Joining an element replaces any element with the same key and keeps the
 * interceptor outermost, so a fold visits the interceptor last. The backoff result is an absolute
 * time: the current time plus a delay that doubles from one second and is capped at one minute.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ScanScreenLambdasTest {
    @Test
    public void addedElementReplacesItsKeyAndInterceptorStaysOutermost() {
        ContextKeys keyA = new ContextKeys();
        ContextKeys keyB = new ContextKeys();
        ContextElement a1 = new TaskElement(keyA) {};
        ContextElement a2 = new TaskElement(keyA) {};
        ContextElement b = new TaskElement(keyB) {};
        ContextInterceptor interceptor = new ContextInterceptor();
        Object withB = new ScanScreenComposables(13, (byte) 0).invoke(new JoinedContext(interceptor, a1), b);
        // Adding a2 replaces a1 because both use keyA, and the interceptor stays at the head.
        JoinedContext sum = (JoinedContext) ((TaskContext) withB).plus(a2);
        assertSame(interceptor, sum.head);
        List<Object> elements = sum.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        });
        // The fold visits b, then a2, then the interceptor.
        assertEquals(List.of(b, a2, interceptor), elements);
        TaskContext three = (TaskContext) EmptyTaskContext.INSTANCE.plus(interceptor).plus(CoroutineDefaults.defaultContext);
        assertEquals(List.of(CoroutineDefaults.defaultContext, interceptor), three.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        }));
        // Adding an element with the same key to a single element returns the new element.
        assertSame(a2, a1.plus(a2));
        assertEquals(true, new ScanScreenComposables(15, (byte) 0).invoke(true, a1));
    }

    @Test
    public void retryBackoffDoublesFromOneSecondUpToAMinute() {
        ScanScreenComposables next = new ScanScreenComposables(SharedDefaults.AUTHENTICATOR);
        long before = System.currentTimeMillis();
        // Attempts 1, 2 and 10 expect delays of 1000, 2000 and 60000 ms. Doubling for attempt 10
        // would pass one minute, so that delay is capped.
        long[] times = {(Long) next.invoke(new RouteFailureHandler(), 1), (Long) next.invoke(new RouteFailureHandler(), 2),
            (Long) next.invoke(new RouteFailureHandler(), 10)};
        long after = System.currentTimeMillis();
        long[] delays = {1000, 2000, 60000};
        for (int i = 0; i < 3; i++) {
            // Each result minus its expected delay must fall between the clock readings taken
            // before and after the calls.
            assertTrue(times[i] - delays[i] >= before && times[i] - delays[i] <= after);
        }
    }

    @Test
    public void saversSaveStatesAndKeysJoinNumberAndName() {
        assertEquals(List.of(3, 7), StyleState.SAVER.save(new IntPairState(3, 7)));
        assertNull(MapState.SAVER.save(new MapState()));
        // Index 23 joins 3 and a with a colon.
        assertEquals("3:a", new ScanScreenComposables(23, (byte) 0).invoke(3, "a"));
    }
}
