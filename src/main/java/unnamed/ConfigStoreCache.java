/*
 * Holds a ConfigStore next to an empty, untyped HashMap for cached entries; the Context argument
 * is not stored.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConfigStoreCache {
    public final ConfigStore store;
    public final HashMap cache = new HashMap();

    public ConfigStoreCache(Context context, ConfigStore store) {
        this.store = store;
    }

}
