/*
 * Adapts a host object to Android's AccessibilityNodeProvider. Node creation and focus lookups are
 * forwarded to the host, and the framework AccessibilityNodeInfo is taken out of the wrapper the
 * host returns. Actions pass through unchanged, and text search always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final NodeProviderHost host;

    public AccessibilityNodeProviderAdapter(final NodeProviderHost host) {
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(final int n) {
        // A null wrapper from the host becomes null, meaning no node exists for that virtual view
        // id.
        final NodeInfoWrapper node = this.host.createNodeInfo(n);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(final int n, final int n2, final Bundle bundle) {
        return this.host.performNodeAction(n, n2, bundle);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(final String s, final int n) {
        // The getClass call only throws a NullPointerException when host is null; the text is
        // never searched.
        this.host.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(final int n) {
        final NodeInfoWrapper focused = this.host.findFocusNode(n);
        if (focused == null) {
            return null;
        }
        return focused.info;
    }
}
