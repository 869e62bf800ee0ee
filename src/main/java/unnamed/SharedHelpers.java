package unnamed;

/**
 * Shared helper object; a client holds one as its certificate chain cleaner (none by default).
 */
public class SharedHelpers {
    /** The modifier a node gets: the one given, as no modifier here is composed on demand. */
    public static ModifierChain materializeModifier(Composer composer, ModifierChain modifier) {
        return modifier;
    }
}
