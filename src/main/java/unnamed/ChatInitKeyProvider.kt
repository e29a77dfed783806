/*
 * Builds the preference key for the chat initialization value once, from CHAT_KEY_NAME, and serves
 * it as this use case's key.
 */
package unnamed

class ChatInitKeyProvider(
    preferencesRepository: PreferencesRepository,
) : PreferenceUseCase<Any>(preferencesRepository) {
    companion object {
        const val CHAT_KEY_NAME = "CHAT_UNIQUE_INITIALIZATION_VALUE"
    }

    override val key: PreferenceKey<Any> get() = chatInitKey

    val chatInitKey: PreferenceKey<Any> = PreferenceKeyFactory.keyOf(CHAT_KEY_NAME)
}
