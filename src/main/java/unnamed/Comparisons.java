/*
 * Static-only holder; both arguments pass unchanged to LangUtils.areEqual.
 */
package unnamed;

/** Alias of LangUtils.areEqual. */
public final class Comparisons {
    private Comparisons() {
    }

    public static boolean areEqual(final Object a, final Object b) {
        return LangUtils.areEqual(a, b);
    }
}
