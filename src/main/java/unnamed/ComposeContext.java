package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The project's composer. Each pass of a composition walks the same slots in call order: a slot
 * keeps a remembered value (or an argument changedInt compares) from one pass to the next.
 * Composition locals are read through it, and rememberSaveable registers with it what to save.
 * Nothing is measured or drawn: there is no renderer here.
 */
public class ComposeContext {
    private final ArrayList<Object> slots = new ArrayList<>();
    private int slot;
    private final Map<CompositionLocalKey, Object> provided = new HashMap<>();
    private final Map<Integer, Object> restored;
    private final Map<Integer, Supplier<Object>> savers = new LinkedHashMap<>();

    public ComposeContext() {
        this(new HashMap<>());
    }

    /** A composition that restores saveable values from what an earlier one saved. */
    public ComposeContext(Map<Integer, Object> restored) {
        this.restored = restored;
    }

    /** Starts the next pass over the slots. */
    public void recompose() {
        slot = 0;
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
        boolean changed = !Integer.valueOf(value).equals(rememberedValue());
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
}
