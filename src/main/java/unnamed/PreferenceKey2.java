package unnamed;
import androidx.datastore.preferences.core.Preferences;

/**
 * Implemented by types that expose a PreferenceKey through getKey.
 */
public interface PreferenceKey2 {
    Preferences.Key getKey();
}
