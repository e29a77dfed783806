/*
 * Exposes a single DataStore Preferences.Key through getKey.
 */
package unnamed;
import androidx.datastore.preferences.core.Preferences;

public interface PreferenceKeyProvider {
    Preferences.Key getKey();
}
