package unnamed;

/** The short name of the empty modifier: {@link EmptyModifier} is one, and a is it. */
public interface z42 extends c52 {
    z42 a = EmptyModifier.INSTANCE;
}
