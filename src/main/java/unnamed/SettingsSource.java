package unnamed;

/**
 * Exposes profile, UI settings and a defaults source.
 */
public interface SettingsSource extends BaseSettings {
    ProfileInfo getProfile();
    
    UiSettings getUiSettings();
    
    SettingsSource getDefaults();
}
