package unnamed

class TradingRealAmountPreference(
    preferencesRepository: PreferencesRepository
) : PreferencesViewModel(preferencesRepository) {

    /**
     * Stored under a fixed key; renaming it loses previously saved values.
     */
    val realAmountKey = PreferenceKeys.create(
        "trading_options_real_amount"
    )

    override fun getKey(): PreferenceKey = realAmountKey

}
