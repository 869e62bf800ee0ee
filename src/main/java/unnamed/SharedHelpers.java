package unnamed;

/**
 * Shared helper object; a client holds one as its certificate chain cleaner (none by default).
 */
public class SharedHelpers {
}
