package unnamed

abstract class BooleanPreferenceSetting(preferencesRepository: PreferencesRepository) :
    Preference2<Boolean>(preferencesRepository) {

    /**
     * Key comes from tag, and unset preferences read as false.
     */
    final override val key: Preferences.Key<Boolean>
        get() = PreferenceKeys.forKey(tag)

    final override val defaultValue: Boolean
        get() = false
}
