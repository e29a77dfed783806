/*
 * Provides a preferences key that PreferenceKeyFactory creates once per instance from a fixed
 * name, and every getKey call returns that same object.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class DemoBetIdsKey implements PreferenceKeyProvider {
   public final Preferences.Key key;

   public DemoBetIdsKey() {
      this.key = PreferenceKeyFactory.create("UNSENT_TO_OUR_BACKEND_BET_IDS_FOR_DEMO_BALANCE");
   }

   @Override
   public final Preferences.Key getKey() {
      return this.key;
   }
}
