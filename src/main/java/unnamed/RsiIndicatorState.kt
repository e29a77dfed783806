package unnamed

class RsiIndicatorState(
    preferencesRepository: PreferencesRepository
) : Preference<String>(preferencesRepository) {

    /**
     * Holds the selected indicator; falls back to "rsi" when nothing is stored.
     */
    override val key = PreferenceKeys<String>("INDICATOR_KEY")

    override val default = "rsi"
}
