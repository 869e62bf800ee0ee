/*
 * Wraps one AccessibilityNodeInfo in a final field and holds no other state.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(final AccessibilityNodeInfo info) {
        this.info = info;
    }
}
