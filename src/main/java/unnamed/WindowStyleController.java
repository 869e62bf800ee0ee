package unnamed;

import android.view.Window;

public final class WindowStyleController extends WindowControllerBase {
    @Override
    public final void setLightStatusBars(final boolean b) {
        // true passes 8 and false passes 0, which clears the flag.
        WindowAppearance.updateFlags(this.window, b ? 8 : 0, 8);
    }

    @Override
    public final void setLightNavigationBars(final boolean b) {
        // The same pattern for navigation bars, using 16.
        WindowAppearance.updateAppearanceFlags(this.window, b ? 16 : 0, 16);
    }

    public WindowStyleController(final Window window) {
        super(window);
    }
}
