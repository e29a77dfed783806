/*
 * Exposes an integer preference stored under a fixed key, with 0 as its default value.
 */
package unnamed

class VerificationCounterPreference(preferencesRepository: PreferencesRepository) : PreferenceUseCase<Int>(preferencesRepository) {
    override val key: PreferenceKey<Int> = PreferenceKeys.create(VERIFICATION_OPEN_COUNTER_KEY)

    override val defaultValue: Int = 0
}

private const val VERIFICATION_OPEN_COUNTER_KEY = "verification_open_counter_key"
