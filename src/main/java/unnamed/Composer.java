package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The project's composer. Nothing is measured or drawn: there is no renderer here. A pass of a
 * composition opens groups in call order; each group keeps what it took in the last pass (its
 * remembered slots, its child groups, the node it opened and what it emitted), reused by a later
 * pass that opens a group with the same key at that place and replaced by one with another key.
 * Composition locals are read through it, and rememberSaveable registers with it what to save. The
 * calls build a tree of {@link UiNode}s under {@link #root}, with what the setters put on them and
 * the texts, icons and surfaces emitted into them.
 */
public class Composer {
    private static final int NODE_GROUP_KEY = 125;

    /** What a group took in the last pass. */
    private static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> groups = new ArrayList<>();
        List<Object> emitted = new ArrayList<>();
        UiNode node;

        Group(int key) {
            this.key = key;
        }
    }

    /** A group open in this pass: its next slot and child group, and what it emitted into the node open at its start. */
    private static final class Open {
        final Group group;
        final UiNode node;
        final boolean inserting;
        final long hash;
        final ArrayList<Object> out = new ArrayList<>();
        int slot;
        int child;

        Open(Group group, UiNode node, boolean inserting, long hash) {
            this.group = group;
            this.node = node;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    private final Group rootGroup = new Group(0);
    private final ArrayDeque<Open> openGroups = new ArrayDeque<>();
    private final Map<CompositionLocalKey, Object> provided = new HashMap<>();
    private final Map<Integer, Object> restored;
    private final Map<Integer, Supplier<Object>> savers = new LinkedHashMap<>();

    /** True while the groups opened have no earlier pass, so the nodes are created; false where they are reused. */
    public boolean inserting = true;
    /** The open groups' keys, each folded in as it opens (rotate left by 3, then xor). */
    public long compoundKeyHash;
    public final UiNode root = new UiNode();
    /** The scopes the restart groups of this pass gave, where their composables leave their update lambdas. */
    public final ArrayList<RestartScope> scopes = new ArrayList<>();
    private UiNode current = root;

    public Composer() {
        this(new HashMap<>());
    }

    /** A composition that restores saveable values from what an earlier one saved. */
    public Composer(Map<Integer, Object> restored) {
        this.restored = restored;
        openGroups.push(new Open(rootGroup, root, true, 0));
    }

    /** Starts the next pass over the groups and the nodes. */
    public void recompose() {
        close(openGroups.getLast());
        openGroups.clear();
        inserting = false;
        compoundKeyHash = 0;
        current = root;
        root.children.clear();
        openGroups.push(new Open(rootGroup, root, false, 0));
        scopes.clear();
    }

    /** The value in the open group's next slot, or ComposeSlots.EMPTY where none was remembered yet. */
    public Object rememberedValue() {
        Open frame = openGroups.peek();
        if (frame.slot == frame.group.slots.size()) {
            frame.group.slots.add(ComposeSlots.EMPTY);
        }
        return frame.group.slots.get(frame.slot++);
    }

    /** Puts value into the slot rememberedValue just read. */
    public void updateRememberedValue(Object value) {
        Open frame = openGroups.peek();
        frame.group.slots.set(frame.slot - 1, value);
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

    /** Composes content with value provided for local, then provides again what was there before. */
    public void provide(CompositionLocalKey local, Object value, Runnable content) {
        Map<CompositionLocalKey, Object> before = new HashMap<>(provided);
        provided.put(local, value);
        content.run();
        provided.clear();
        provided.putAll(before);
    }

    /** The locals provided at this point. */
    public LocalMap currentLocalMap() {
        return new LocalMap(new HashMap<>(provided));
    }

    /** The key of the slot the next remembered value takes: the open groups' keys and its place in the innermost. */
    public int currentKey() {
        return Long.hashCode(compoundKeyHash) * 31 + openGroups.peek().slot;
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

    /** Moves past what the innermost open group took in the last pass: its slots, its child groups and what it emitted stay. */
    public void skipToGroupEnd() {
        Open frame = openGroups.peek();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.groups.size();
        List<Object> last = frame.group.emitted;
        for (int i = frame.out.size(); i < last.size(); i++) {
            emit(last.get(i));
        }
    }

    /** Opens the group key at this place: the last pass's group there if it has that key, else a new one, inserting. */
    public void startReplaceGroup(int key) {
        Open parent = openGroups.peek();
        ArrayList<Group> groups = parent.group.groups;
        Group last = parent.child < groups.size() ? groups.get(parent.child) : null;
        Group group = last != null && last.key == key ? last : new Group(key);
        if (last == null) {
            groups.add(group);
        } else if (group != last) {
            groups.set(parent.child, group);
        }
        openGroups.push(new Open(group, current, inserting, compoundKeyHash));
        inserting |= group != last;
        parent.child++;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    /** Opens a node's group; createNode or useNode then opens the node itself. */
    public void startReusableNode() {
        startReplaceGroup(NODE_GROUP_KEY);
    }

    public void createNode(NodeConstructor constructor) {
        open(constructor.create());
    }

    /** Opens the node the group created in an earlier pass. */
    public void useNode() {
        open(openGroups.peek().group.node);
    }

    /** Emits node where its group is, then opens it, its children to be emitted anew. */
    private void open(UiNode node) {
        openGroups.peek().group.node = node;
        emit(node);
        current = node;
        node.children.clear();
    }

    /** Closes the innermost group and, for a node's group, the node. */
    public void end(boolean node) {
        Open frame = openGroups.pop();
        close(frame);
        if (node) {
            current = frame.node;
        }
        if (openGroups.peek().node == frame.node) {
            openGroups.peek().out.addAll(frame.out);
        }
        inserting = frame.inserting;
        compoundKeyHash = frame.hash;
    }

    /** Closes a restart group, opened by startReplaceGroup, and gives its scope. */
    public RestartScope endRestartGroup() {
        RestartScope scope = new RestartScope();
        end(false);
        scopes.add(scope);
        return scope;
    }

    /** Drops the slots and child groups the group no longer took, and keeps what it emitted for a later skip. */
    private static void close(Open frame) {
        frame.group.slots.subList(frame.slot, frame.group.slots.size()).clear();
        frame.group.groups.subList(frame.child, frame.group.groups.size()).clear();
        frame.group.emitted = frame.out;
    }

    /** The node open now, which setters and emissions go to. */
    public UiNode currentNode() {
        return current;
    }

    /** Puts item at the next place of the open node; the innermost group records it when that node was open at its start. */
    public Object emit(Object item) {
        current.children.add(item);
        if (openGroups.peek().node == current) {
            openGroups.peek().out.add(item);
        }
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
