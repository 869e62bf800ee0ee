package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Ends a branch no value can reach, as an exhaustive when does. */
public final class Branches {
    private Branches() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
