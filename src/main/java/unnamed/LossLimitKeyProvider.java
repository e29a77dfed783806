package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * Supplies one preferences DataStore key named LOSS_LIMIT_DEMO_VALUE. The key is built once per
 * instance and returned by every getKey call.
 */
public final class LossLimitKeyProvider implements PreferenceKeyProvider {
    public final Preferences.Key key = PreferenceKeys.keyOf(LOSS_LIMIT_DEMO_VALUE);

    @Override
    public final Preferences.Key getKey() {
        return this.key;
    }

    private static final String LOSS_LIMIT_DEMO_VALUE = "LOSS_LIMIT_DEMO_VALUE";
}
