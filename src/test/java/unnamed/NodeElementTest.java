/*
 * Checks node-creating keys. Applying a key to null builds a new node. Applying it to an existing
 * node reuses that node, swaps in the new delegate and passes the attachment across. Keys compare
 * equal by delegate, and a fresh EmptyDescriptor does not equal the shared instance.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class NodeElementTest {
    @Test
    public void targetKeyCreatesNodeAndHandsAttachmentToNewDelegate() {
        TargetDelegate first = new TargetDelegate();
        TargetNode node = (TargetNode) new TargetKey(first).apply(null);
        assertSame(first, node.delegate);
        node.isAttached = true;
        // The node is marked attached with the attachment host, which the second delegate must
        // hold after apply.
        node.attachment = "host";
        TargetDelegate second = new TargetDelegate();
        assertSame(node, new TargetKey(second).apply(node));
        assertSame(second, node.delegate);
        assertEquals("host", second.attachment);
        assertEquals(new TargetKey(second), new TargetKey(second));
        assertNotEquals(new TargetKey(first), new TargetKey(second));
    }

    @Test
    public void emptyDescriptorCreatesDescriptorNodeAndEqualsOnlyItself() {
        assertTrue(EmptyDescriptor.INSTANCE.apply(null) instanceof DescriptorNode);
        assertEquals(EmptyDescriptor.INSTANCE, EmptyDescriptor.INSTANCE);
        assertNotEquals(new EmptyDescriptor(), EmptyDescriptor.INSTANCE);
    }
}
