package unnamed;

import android.view.Window;

public final class WindowAppearance {
    private WindowAppearance() {
    }

    /** Sets the bits of mask in the window's system-bars appearance to those of flags. */
    public static void updateFlags(final Window window, final int flags, final int mask) {
        window.getInsetsController().setSystemBarsAppearance(flags, mask);
    }

    public static void updateAppearanceFlags(final Window window, final int flags, final int mask) {
        updateFlags(window, flags, mask);
    }
}
