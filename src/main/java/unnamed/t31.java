package unnamed;

/** Another name for {@link NoArgFunction}: a function of no argument, called through call(). */
public interface t31 extends NoArgFunction {
}
