package unnamed;

import java.util.Map;

/** Hands over the values to save when the registry saves state. */
public interface StateProvider {
    Map<String, Object> saveState();
}
