package unnamed

class StrategyPreferencesHolder(private val preferencesRepository: PreferencesRepository) {

    private val riskLevelState = PreferenceKey(6)
    /**
     * The write runs once, when the holder is built, and stores Medium under key 6; its result is
     * kept as strategyAvailability.
     */
    val strategyAvailability = preferencesRepository.write(
        riskLevelState,
        RiskLevelState.Medium,
    )
}
