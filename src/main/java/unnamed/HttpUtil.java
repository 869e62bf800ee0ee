package unnamed;

import java.util.TimeZone;

public final class HttpUtil {
    /** HTTP dates are in GMT. */
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    private HttpUtil() {
    }
}
