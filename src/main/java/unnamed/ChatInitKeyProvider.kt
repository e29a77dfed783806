package unnamed

class ChatInitKeyProvider(
    preferencesRepository: PreferencesRepository,
) : PreferencesViewModel(preferencesRepository) {
    companion object {
        const val CHAT_KEY_NAME = "CHAT_UNIQUE_INITIALIZATION_VALUE"
    }

    override fun getKey(): PreferenceKey = chatInitKey

    /**
     * Changing CHAT_KEY_NAME makes this read and write a different stored preference.
     */
    val chatInitKey: PreferenceKey = PreferenceKeyFactory.keyOf(CHAT_KEY_NAME)
}
