/*
 * Backs a boolean preference: subclasses supply only the tag, which becomes the key, and the value
 * always defaults to false.
 */
package unnamed

abstract class BooleanPreferenceSetting(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<Boolean>(preferencesRepository) {

    final override val key: PreferenceKey<Boolean>
        get() = PreferenceKeys.forKey(tag)

    /** The name the flag is stored under. */
    abstract val tag: String

    final override val defaultValue: Boolean
        get() = false
}
