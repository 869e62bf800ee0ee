package unnamed;

/**
 * A descriptor known only by its serial name, as primitives and primitive arrays are.
 */
public final class NamedDescriptor implements Descriptor {
    private final String serialName;

    public NamedDescriptor(String serialName) {
        this.serialName = serialName;
    }

    @Override
    public String serialName() {
        return serialName;
    }
}
