package unnamed;

/** A serializer as a format's decode takes it. */
public abstract class Deserializer extends ValueSerializer {
    protected Deserializer(Descriptor descriptor) {
        super(descriptor);
    }
}
