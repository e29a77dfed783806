/*
 * Supplies one DataStore preferences key, created once per instance, for the stored maximum demo
 * balance value.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class MaximumDemoBalanceKey implements PreferenceKeyProvider {
    public final Preferences.Key maximumDemoBalanceKey = PreferenceKeyFactory.create("trading_options_maximum_demo_balance_value");

    @Override
    public final Preferences.Key getKey() {
        return this.maximumDemoBalanceKey;
    }
}
