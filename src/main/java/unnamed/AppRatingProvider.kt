package unnamed

/**
 * The user's rating of the app: the stars given in the rate-us dialog the account screen opens
 * (null until the user rates), kept in the preferences.
 */
class AppRatingProvider(preferencesRepository: PreferencesRepository) : PreferenceUseCase<Int?>(preferencesRepository) {

    override val key: PreferenceKey<Int?> = PreferenceKeys.create("app_rating")
}
