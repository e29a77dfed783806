package unnamed

class TradingRealAmountPreference(
    preferencesRepository: PreferencesRepository
) : Preference2<Any>(preferencesRepository) {

    /**
     * Stored under a fixed key; renaming it loses previously saved values.
     */
    val realAmountKey = PreferenceKeys.create<Any>(
        "trading_options_real_amount"
    )

    override val key: PreferenceKey<Any> get() = realAmountKey

}
