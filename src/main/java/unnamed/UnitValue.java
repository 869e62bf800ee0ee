package unnamed;

import kotlin.Unit;

/** Another name for Kotlin's {@link Unit}. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
