package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments; a suspend block takes its argument and its continuation. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
