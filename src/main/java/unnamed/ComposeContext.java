package unnamed;

import java.util.Map;

/** Another name for {@link Composer}, the project's composer. */
public class ComposeContext extends Composer {
    public ComposeContext() {
    }

    public ComposeContext(Map<Integer, Object> restored) {
        super(restored);
    }
}
