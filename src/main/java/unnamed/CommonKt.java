package unnamed;

/** Helpers the Kotlin lambda classes share. */
public final class CommonKt {
    private CommonKt() {
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
