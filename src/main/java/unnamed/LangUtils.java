package unnamed;

import java.util.Objects;

public final class LangUtils {
    private LangUtils() {
    }

    public static boolean areEqual(final Object a, final Object b) {
        return Objects.equals(a, b);
    }
}
