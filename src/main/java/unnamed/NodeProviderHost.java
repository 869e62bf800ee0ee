/*
 * Stores virtual accessibility nodes in a map keyed by id, and answers lookups, focus actions and
 * focus searches from it. performNodeAction writes focus flags into each node's
 * AccessibilityNodeInfo, and findFocusNode reads those same flags back, so focus state lives only
 * in the infos. Callers fill the map directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps virtual nodes by id and performs their focus actions; a node's focus lives in its info.
 */
public class NodeProviderHost {
    public final Map<Integer, NodeInfoWrapper> nodes = new HashMap<>();

    /**
     * Returns null for an id that is not in the map; no node is created here.
     */
    public NodeInfoWrapper createNodeInfo(final int id) {
        return this.nodes.get(id);
    }

    public boolean performNodeAction(final int id, final int action, final Bundle arguments) {
        final NodeInfoWrapper node = this.nodes.get(id);
        if (node == null) {
            return false;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_FOCUS:
            case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS:
                // One node holds each kind of focus: taking it clears it on the others.
                for (final NodeInfoWrapper other : this.nodes.values()) {
                    setFocus(other.info, action == AccessibilityNodeInfo.ACTION_FOCUS, other == node);
                }
                return true;
            case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
            case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                // Clearing touches only the target node, and returns true even when that node held
                // no focus.
                setFocus(node.info, action == AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, false);
                return true;
            default:
                return false;
        }
    }

    public NodeInfoWrapper findFocusNode(final int focusType) {
        for (final NodeInfoWrapper node : this.nodes.values()) {
            // Any focusType other than FOCUS_INPUT searches accessibility focus; if several infos
            // are flagged, HashMap order decides which one is returned.
            if (focusType == AccessibilityNodeInfo.FOCUS_INPUT ? node.info.isFocused() : node.info.isAccessibilityFocused()) {
                return node;
            }
        }
        return null;
    }

    private static void setFocus(final AccessibilityNodeInfo info, final boolean input, final boolean focused) {
        if (input) {
            info.setFocused(focused);
        } else {
            info.setAccessibilityFocused(focused);
        }
    }
}
