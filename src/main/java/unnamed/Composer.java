package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The project's composer. Nothing is measured or drawn: there is no renderer here. Each pass of a
 * composition walks the same slots in call order: a slot keeps a remembered value (or an argument
 * changedInt compares) from one pass to the next. Composition locals are read through it, and
 * rememberSaveable registers with it what to save. The calls build a tree of {@link UiNode}s under
 * {@link #root}: created in the first pass, reused in order in later ones, with what the setters
 * put on them and the texts, icons and surfaces emitted into them.
 */
public class Composer {
    private static final int NODE_GROUP_KEY = 125;

    private final ArrayList<Object> slots = new ArrayList<>();
    private int slot;
    private final Map<CompositionLocalKey, Object> provided = new HashMap<>();
    private final Map<Integer, Object> restored;
    private final Map<Integer, Supplier<Object>> savers = new LinkedHashMap<>();

    /** True in the first pass, which creates the nodes; later passes reuse them. */
    public boolean inserting = true;
    /** The open groups' keys, each folded in as it opens (rotate left by 3, then xor). */
    public long compoundKeyHash;
    public final UiNode root = new UiNode();
    private UiNode current = root;
    private final ArrayDeque<UiNode> parents = new ArrayDeque<>();
    private final ArrayDeque<Long> groupHashes = new ArrayDeque<>();

    public Composer() {
        this(new HashMap<>());
    }

    /** A composition that restores saveable values from what an earlier one saved. */
    public Composer(Map<Integer, Object> restored) {
        this.restored = restored;
    }

    /** Starts the next pass over the slots and the nodes. */
    public void recompose() {
        slot = 0;
        inserting = false;
        current = root;
        root.next = 0;
        parents.clear();
        groupHashes.clear();
        compoundKeyHash = 0;
    }

    /** The value in the next slot, or ComposeSlots.EMPTY where none was remembered yet. */
    public Object rememberedValue() {
        if (slot == slots.size()) {
            slots.add(ComposeSlots.EMPTY);
        }
        return slots.get(slot++);
    }

    /** Puts value into the slot rememberedValue just read. */
    public void updateRememberedValue(Object value) {
        slots.set(slot - 1, value);
    }

    /** True when value differs from the one this slot held in the last pass (always in the first). */
    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    /** True when value differs (by equals) from the one this slot held in the last pass; the slot then keeps it. */
    public boolean changed(Object value) {
        boolean changed = !java.util.Objects.equals(value, rememberedValue());
        if (changed) {
            updateRememberedValue(value);
        }
        return changed;
    }

    /** As changed, but compares by identity. */
    public boolean changedInstance(Object value) {
        boolean changed = value != rememberedValue();
        if (changed) {
            updateRememberedValue(value);
        }
        return changed;
    }

    /** The value provided for local, or its default when none was. */
    public Object consume(CompositionLocalKey local) {
        return provided.containsKey(local) ? provided.get(local) : local.defaultValue();
    }

    /** Provides value for local to what is composed from here on. */
    public void provide(CompositionLocalKey local, Object value) {
        provided.put(local, value);
    }

    /** The locals provided at this point. */
    public LocalMap currentLocalMap() {
        return new LocalMap(new HashMap<>(provided));
    }

    /** The key of the slot the next remembered value takes. */
    public int currentKey() {
        return slot;
    }

    public Object restoredValue(int key) {
        return restored.get(key);
    }

    public void registerSaver(int key, Supplier<Object> saver) {
        savers.put(key, saver);
    }

    /** The saved form of every saveable value, by key, to restore a later composition from. */
    public Map<Integer, Object> saveState() {
        Map<Integer, Object> saved = new HashMap<>();
        savers.forEach((key, saver) -> saved.put(key, saver.get()));
        return saved;
    }

    /**
     * Whether a composable runs its body: when its arguments changed or its nodes are still to be
     * created. The force bit (flags) is not used: nothing here invalidates a composable on its own.
     */
    public boolean shouldExecute(int flags, boolean changed) {
        return changed || inserting;
    }

    /** A skipped body leaves what it emitted in an earlier pass as it is: there is nothing to do. */
    public void skipToGroupEnd() {
    }

    public void startReplaceGroup(int key) {
        groupHashes.push(compoundKeyHash);
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    /** Opens a node's group; createNode or useNode then opens the node itself. */
    public void startReusableNode() {
        startReplaceGroup(NODE_GROUP_KEY);
    }

    public void createNode(NodeConstructor constructor) {
        open((UiNode) emit(constructor.create()));
    }

    /** Opens the node the last pass created at this place. */
    public void useNode() {
        open((UiNode) current.children.get(current.next++));
    }

    private void open(UiNode node) {
        parents.push(current);
        current = node;
        node.next = 0;
    }

    /** Closes the innermost group and, for a node's group, the node. */
    public void end(boolean node) {
        if (node) {
            current = parents.pop();
        }
        compoundKeyHash = groupHashes.pop();
    }

    /** The node open now, which setters and emissions go to. */
    public UiNode currentNode() {
        return current;
    }

    /** Puts item at the next place of the open node: added there, or replacing what the last pass put. */
    public Object emit(Object item) {
        if (current.next < current.children.size()) {
            current.children.set(current.next, item);
        } else {
            current.children.add(item);
        }
        current.next++;
        return item;
    }

    /** Emits a node with the given measure policy and modifier, composing content into it. */
    public void node(Object policy, ModifierChain modifier, Runnable content) {
        int hash = (int) (compoundKeyHash ^ compoundKeyHash >>> 32);
        LocalMap localMap = currentLocalMap();
        startReusableNode();
        if (inserting) {
            createNode(UiNodeSetters.CONSTRUCTOR);
        } else {
            useNode();
        }
        NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, this, policy);
        NodeUpdater.set(UiNodeSetters.SET_LOCAL_MAP, this, localMap);
        ComposeHelpers.setKeyHash(hash, this, UiNodeSetters.SET_KEY_HASH, this, UiNodeSetters.APPLY_KEY_HASH);
        NodeUpdater.set(UiNodeSetters.SET_MODIFIER, this, modifier);
        content.run();
        end(true);
    }
}
