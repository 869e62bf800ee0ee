package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A state handle's values, with the provider that saves a copy of them. */
public final class SavedValues {
    public final Map<String, Object> values = new HashMap<>();
    public final StateProvider provider = () -> new HashMap<>(values);
}
