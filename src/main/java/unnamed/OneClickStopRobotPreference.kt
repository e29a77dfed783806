/*
 * Exposes a Boolean preference under its own key, with false as the default value, through the
 * shared preference use-case base.
 */
package unnamed

class OneClickStopRobotPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<Boolean>(preferencesRepository) {

    override val key = PreferenceKeys.create<Boolean>(KEY)
    override val defaultValue: Boolean? = false

    companion object {
        private const val KEY = "ONE_CLICK_STOP_ROBOT"
    }
}
