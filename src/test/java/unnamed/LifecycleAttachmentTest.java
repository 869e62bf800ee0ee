package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LifecycleAttachmentTest {
    @Test
    public void attachesOncePerLifecycle() {
        StateHandle handle = new StateHandle();
        LifecycleAttachment attachment = new LifecycleAttachment("key", handle);
        StateRegistry registry = new StateRegistry();
        LifecycleHost owner = new LifecycleHost();
        attachment.attach(registry, owner);
        assertSame(handle.source.provider, registry.provider("key"));
        assertThrows(IllegalStateException.class, () -> attachment.attach(new StateRegistry(), owner));
        assertTrue(attachment.attached);

        owner.lifecycle().moveTo(ComponentLifecycle.State.CREATED);
        owner.lifecycle().moveTo(ComponentLifecycle.State.DESTROYED);
        assertFalse(attachment.attached);
        StateRegistry next = new StateRegistry();
        attachment.attach(next, new LifecycleHost());
        assertSame(handle.source.provider, next.provider("key"));
    }
}
