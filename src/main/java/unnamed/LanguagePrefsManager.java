/*
 * Sets itself as the static instance when built, and picks its language provider by whether a
 * stored OS language preference exists.
 */
package unnamed;

public final class LanguagePrefsManager {

    public static LanguagePrefsManager INSTANCE;
    public final LanguageProvider store;

    public LanguagePrefsManager(DispatcherSet packageInfoMap) {
        INSTANCE = this;
        String androidLang = Prefs.getString(Prefs.defaultStore, "PREFS_OS_LANGUAGE", null);
        if (androidLang != null) {
           store = new SupertypeProvider(packageInfoMap);
        } else {
           store = new ConfigProvider(null);
        }
    }
}
