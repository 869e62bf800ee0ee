package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the composer's tree: what the node setters put on it, and the nodes, texts and icons
 * emitted into it, in order. Nothing measures or draws it.
 */
public class UiNode {
    public Object measurePolicy;
    public ModifierChain modifier = EmptyModifier.INSTANCE;
    public LocalMap localMap;
    /** The key hash as SET_KEY_HASH stored it, and as APPLY_KEY_HASH applied it. */
    public int storedKeyHash;
    public int keyHash;
    public final List<Object> children = new ArrayList<>();
}
