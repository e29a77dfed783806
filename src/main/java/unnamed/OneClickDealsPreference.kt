/*
 * Is a Boolean preference stored through PreferenceUseCase under the ONE_CLICK_DEALS key, and its
 * default value is false.
 */
package unnamed

class OneClickDealsPreference(preferencesRepository: PreferencesRepository) :
    PreferenceUseCase<Boolean>(preferencesRepository) {
    override val key: PreferenceKey<Boolean> = PreferenceKeys.of("ONE_CLICK_DEALS")

    override fun defaultValue(): Boolean {
        return false
    }
}
