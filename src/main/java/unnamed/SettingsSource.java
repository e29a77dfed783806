/*
 * Exposes a profile, UI settings and a further SettingsSource supplying defaults.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface SettingsSource extends BaseSettings {
    ProfileInfo getProfile();
    
    TypeConstructor getUiSettings();
    
    SettingsSource getDefaults();
}
