/*
 * Caches CustomUIConfig objects by integer id in a static map guarded by the class lock. getConfig
 * creates a config on a miss, and clear empties the cache so the next lookup builds a new one.
 */
package unnamed;

import com.dtf.face.config.CustomUIConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom UI configs by id, each made with the error message it is first asked for with.
 */
public final class CustomUiConfigStore {

    private static final Map<Integer, CustomUIConfig> configs = new HashMap<>();

    public static synchronized CustomUIConfig getConfig(int configId, String msg) {
        CustomUIConfig config = configs.get(configId);
        // On a hit msg is ignored: asking for id 1 with "first" and then with "second" gives back
        // the config made with "first".
        if (config == null) {
            config = new CustomUIConfig(msg);
            configs.put(configId, config);
        }
        return config;
    }

    public static synchronized void clear() {
        configs.clear();
    }
}
