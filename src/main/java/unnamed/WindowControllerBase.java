/*
 * Base for controllers that switch light styling of the status and navigation bars on one window;
 * subclasses decide how each setting is applied.
 */
package unnamed;

import android.view.Window;

/** Styles the system bars of one window. */
public abstract class WindowControllerBase {
    public final Window window;

    public WindowControllerBase(final Window window) {
        this.window = window;
    }

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
