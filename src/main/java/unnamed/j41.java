package unnamed;

/** Another name for {@link BinaryFunction}. */
public interface j41 extends BinaryFunction {
}
