package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of the project's lambda classes: a Kotlin lambda of the given arity. */
public abstract class FunctionBase extends Lambda<Object> {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
