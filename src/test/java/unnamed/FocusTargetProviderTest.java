/*
 * Checks what the focus target provider returns for a focus holder. With argument 0 it returns the
 * held target. With argument 1 it returns a rectangle, or null when the node's element is
 * detached. The node helper builds an attached element owned by the shared host, so focus requests
 * go through that host.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class FocusTargetProviderTest {
    private final ComposeHost host = new ComposeHost();

    private FocusNode node(FocusNode parent, Region bounds) {
        LayoutElement element = new LayoutElement();
        element.attached = true;
        element.owner = host;
        element.bounds = bounds;
        return new FocusNode(element, parent);
    }

    @Test
    public void givesTargetOrFocusRectangle() {
        FocusNode parent = node(null, new Region(10f, 20f, 110f, 220f));
        FocusNode child = node(parent, new Region(30f, 50f, 60f, 70f));
        host.getFocusOwner().requestFocus(child);
        assertEquals("target", new FocusTargetProvider(new FocusHolder("target", child), 0).provide());
        assertEquals(new Region(30f, 50f, 60f, 70f), new FocusTargetProvider(new FocusHolder(null, child), 1).provide());
        // For the parent, the expected rectangle is the focused child's bounds moved into the
        // parent's space. Subtracting the parent's origin turns the child's 30 and 50 into 20 and
        // 30, and its 60 and 70 into 50 and 50.
        assertEquals(new Region(20f, 30f, 50f, 50f), new FocusTargetProvider(new FocusHolder(null, parent), 1).provide());
    }

    @Test
    public void detachedNodeGivesNull() {
        FocusNode detached = node(null, new Region(0f, 0f, 1f, 1f));
        detached.element.attached = false;
        // Marking the element detached after the node is built is enough to make the result null.
        assertNull(new FocusTargetProvider(new FocusHolder(null, detached), 1).provide());
    }
}
