package unnamed;

/** a is {@link EmptyModifier}. */
public interface z42 extends c52 {
    z42 a = EmptyModifier.INSTANCE;
}
