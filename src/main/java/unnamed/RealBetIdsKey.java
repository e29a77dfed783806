package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * Preference key for real-balance bet ids kept until sent to the backend (DemoBetIdsKey's
 * counterpart).
 */
public final class RealBetIdsKey implements PreferenceKeyProvider {
   public final Preferences.Key key;

   public RealBetIdsKey() {
      this.key = PreferenceKeyFactory.create("UNSENT_TO_OUR_BACKEND_BET_IDS_FOR_REAL_BALANCE");
   }

   @Override
   public final Preferences.Key getKey() {
      return this.key;
   }
}
