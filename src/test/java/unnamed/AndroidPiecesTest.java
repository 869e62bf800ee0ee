/*
 * Robolectric tests of three Android pieces: an animation's interpolated progress, an
 * accessibility node provider adapter that answers from its host, and a controller that toggles
 * light status and navigation bar appearance on a real activity window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateInterpolator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    @Test
    public void animationInterpolatesProgress() {
        Animation animation = new Animation(1, new AccelerateInterpolator(), 300) {};
        animation.setProgress(0.5f);
        // AccelerateInterpolator with its default factor squares its input, so progress 0.5 is
        // read back as 0.25.
        assertEquals(0.25f, animation.getInterpolatedProgress(), 1e-6f);
    }

    @Test
    public void adapterForwardsToHost() {
        NodeProviderHost host = new NodeProviderHost();
        AccessibilityNodeInfo info = new AccessibilityNodeInfo();
        // The host knows only node 4, so each query or action for node 5 finds nothing.
        host.nodes.put(4, new NodeInfoWrapper(info));
        AccessibilityNodeProviderAdapter adapter = new AccessibilityNodeProviderAdapter(host);
        assertSame(info, adapter.createAccessibilityNodeInfo(4));
        assertNull(adapter.createAccessibilityNodeInfo(5));
        // Nothing holds accessibility focus before any action is performed.
        assertNull(adapter.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));
        // Accessibility-focusing node 4 succeeds and makes it the node returned for accessibility
        // focus, while input focus stays empty.
        assertTrue(adapter.performAction(4, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null));
        assertSame(info, adapter.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));
        assertNull(adapter.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        // An action on a node the host lacks returns false instead of throwing.
        assertFalse(adapter.performAction(5, AccessibilityNodeInfo.ACTION_FOCUS, null));
    }

    @Test
    public void windowStyleControllerSetsItsOwnBar() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        WindowInsetsController insets = window.getInsetsController();
        WindowStyleController controller = new WindowStyleController(window);
        // Only bits 8 and 16 are compared after each step; clearing the status setting leaves 16,
        // so the status call owns 8 and the navigation call owns 16, and each call changes only
        // its own bit.
        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);
        assertEquals(8 | 16, insets.getSystemBarsAppearance() & (8 | 16));
        controller.setLightStatusBars(false);
        assertEquals(16, insets.getSystemBarsAppearance() & (8 | 16));
        controller.setLightNavigationBars(false);
        assertEquals(0, insets.getSystemBarsAppearance() & (8 | 16));
    }
}
