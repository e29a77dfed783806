/*
 * Binds a String preference use case to the last_firebase_app_instance_id key, with a fixed value
 * property.
 */
package unnamed

class LastFirebaseInstanceIdPreference(
    preferencesRepository: PreferencesRepository
) : PreferenceUseCase<String>(preferencesRepository) {
    override val key: PreferenceKey<String> = PreferenceKeys.create("last_firebase_app_instance_id")

    override val value: String = ""
}
