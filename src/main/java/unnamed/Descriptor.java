package unnamed;

/**
 * Describes the shape of a serialized value; readers and writers receive it with each structure.
 */
public interface Descriptor {
    String serialName();
}
