package unnamed;

/** Another name for {@link BinaryFunction}. */
public interface TwoArgFunction extends BinaryFunction {
}
