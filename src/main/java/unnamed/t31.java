package unnamed;

/** A function of no arguments: {@link NoArgFunction}'s short name. */
public interface t31 extends NoArgFunction {
}
