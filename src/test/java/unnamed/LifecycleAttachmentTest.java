/*
 * Checks that a state handle's provider is registered once per lifecycle owner. A second attach to
 * the same owner logs an error and leaves the new registry without the key. After the owner is
 * destroyed the attachment reports not attached and can register again with a fresh owner.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAttachmentTest {
    @Test
    public void attachesOncePerLifecycle() {
        StateHandle handle = new StateHandle();
        LifecycleAttachment attachment = new LifecycleAttachment("key", handle);
        StateRegistry registry = new StateRegistry();
        LifecycleHost owner = new LifecycleHost();
        attachment.attach(registry, owner);
        assertSame(handle.source.provider, registry.provider("key"));
        StateRegistry second = new StateRegistry();
        // The same owner is reused here, which is what makes this second attach be refused.
        attachment.attach(second, owner);
        assertNull(second.provider("key"));
        assertTrue(attachment.attached);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                log -> log.type == Log.ERROR && log.msg.equals("Already attached to lifecycleOwner")));

        owner.lifecycle().moveTo(ComponentLifecycle.State.CREATED);
        // Once the owner reaches DESTROYED, the attachment must report that it is not attached.
        owner.lifecycle().moveTo(ComponentLifecycle.State.DESTROYED);
        assertFalse(attachment.attached);
        StateRegistry next = new StateRegistry();
        attachment.attach(next, new LifecycleHost());
        assertSame(handle.source.provider, next.provider("key"));
    }
}
