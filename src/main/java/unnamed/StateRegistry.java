package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The saved-state registry: the providers whose values it saves, by key. */
public final class StateRegistry {
    private final Map<String, StateProvider> providers = new HashMap<>();

    public void register(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    public StateProvider provider(String key) {
        return providers.get(key);
    }
}
