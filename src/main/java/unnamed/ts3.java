package unnamed;

import kotlin.Unit;

/** Another name for {@link UnitValue}. */
public final class ts3 {
    public static final Unit a = UnitValue.INSTANCE;

    private ts3() {
    }
}
