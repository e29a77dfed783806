package unnamed

import com.api.core.backend.repositories.app_data.models.StrategyInfoKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn

class RobotStrategiesViewModel(
    appData: AppDataRepository,
    val currencySignProvider: CurrencySignProvider,
    strategySelectionUseCase: PreferenceRepository
) : ChartSource {
    /**
     * Fixed order of the four strategy cards; only AGGRESSIVE is PRO, and the other three are
     * FREE.
     */
    val strategies = listOf(
        TradingStrategyUi(
            modelStrategy = CalculationMode.FIXED,
            titleTextRes = StringResources.strategy_fixed_amount_title,
            strategyAvailability = StrategyAvailability.FREE,
            descriptionTextRes = StringResources.strategy_fixed_amount_text,
            riskLevel = RiskLevel.LOW,
            smallIllustrationBackgroundRes = DrawableIds4.conservative_strategy_illustration_bg,
            smallIllustrationUrl = miniUrl("fixed"),
            bigIllustrationUrl = chartUrl("fixed"),
            profitabilityTextRes = StringResources.fixed_text,
        ),
        TradingStrategyUi(
            modelStrategy = CalculationMode.CONSERVATIVE,
            titleTextRes = StringResources.strategy_conservative_title,
            strategyAvailability = StrategyAvailability.FREE,
            descriptionTextRes = StringResources.strategy_conservative_text,
            riskLevel = RiskLevel.LOW,
            smallIllustrationBackgroundRes = DrawableIds4.cautious_strategy_illustration_bg,
            smallIllustrationUrl = miniUrl("conservative"),
            bigIllustrationUrl = chartUrl("conservative"),
        ),
        TradingStrategyUi(
            modelStrategy = CalculationMode.OPTIMAL,
            titleTextRes = StringResources.strategy_optimal_title,
            strategyAvailability = StrategyAvailability.FREE,
            descriptionTextRes = StringResources.strategy_optimal_text,
            riskLevel = RiskLevel.MEDIUM,
            smallIllustrationBackgroundRes = DrawableIds4.moderate_strategy_illustration_bg,
            smallIllustrationUrl = miniUrl("optimal"),
            bigIllustrationUrl = chartUrl("optimal"),
        ),
        TradingStrategyUi(
            modelStrategy = CalculationMode.AGGRESSIVE,
            titleTextRes = StringResources.strategy_agressive_title,
            strategyAvailability = StrategyAvailability.PRO,
            descriptionTextRes = StringResources.strategy_agressive_text,
            riskLevel = RiskLevel.HIGH,
            smallIllustrationBackgroundRes = DrawableIds4.aggressive_strategy_illustration_bg,
            smallIllustrationUrl = miniUrl("agressive"),
            bigIllustrationUrl = chartUrl("agressive"),
        )
    )
    /** The cards as shown: selection and lock follow the chosen strategy and the account in use. */
    val strategiesState: MutableStateFlow<List<TradingStrategyUi>> = MutableStateFlow(strategies)

    /** The cards the strategy instruction and the chart read; never empty. */
    val strategiesFlow: StateFlow<List<TradingStrategyUi>> get() = strategiesState

    /**
     * Recomputes the cards whenever the strategies, the account in use, the user or the config
     * change: each card's recommended balance is the config's amount for the strategy in the
     * user's currency (the backend's strategies reply, keyed by strategy and currency), else in
     * USD; no amount for the strategy leaves the card's default text.
     */
    val miniStrategiesState = combine(
        strategiesState,
        appData.isEnabled,
        appData.sessionFlow,
        appData.configFlow
    ) { strategies, isEnabled, user, config ->
        strategies.map {
            val amounts = config?.strategiesAmounts.orEmpty()
            val userCurrency = (if (isEnabled) user?.currencyCode else user?.demoCurrencyCode).orEmpty().lowercase()
            val userAmount = amounts[StrategyInfoKey(it.modelStrategy.name, userCurrency)]
            val amount = userAmount ?: amounts[StrategyInfoKey(it.modelStrategy.name, "usd")]
            val currency = if (userAmount != null) userCurrency else "usd"
            // A missing key or a negative amount leaves the amount text as it was.
            if (amount != null && amount >= 0) {
                it.copy(recommendedBalanceAmount = "$amount ${currency.uppercase()}")
            } else it
        }
    }

    /**
     * Starts from an empty list until the combined flow produces its first value.
     */
    val strategyState: StateFlow<List<TradingStrategyUi>> = miniStrategiesState.stateIn(
        CoroutineDispatchers,
        DispatcherSet.defaultSet,
        emptyList()
    )

    override fun loadImageUrls(): ImagePreloadRequest
        {
            // Big illustrations come first, then small ones, read from the current state value at
            // each call.
            return ImagePreloadRequest(
                mutableListOf<String>().apply {
                    addAll(strategiesState.value.map { it.bigIllustrationUrl })
                    addAll(strategiesState.value.map { it.smallIllustrationUrl })
                }.toList()
            )
        }

    override val priority = LoadPriority.IMMEDIATE


    init {
        // The chosen strategy's card is the selected one; PRO cards are locked while the demo
        // account is in use (PRO strategies run on the real account).
        appData.isEnabled.combineWith(
            strategySelectionUseCase.getStrategyConfig()
        ) { isEnabled, strategySelection ->
            val updated = strategies.map {
                it.copy(
                    isSelected = it.modelStrategy == strategySelection,
                    isBlocked = !isEnabled && it.strategyAvailability == StrategyAvailability.PRO
                )
            }
            strategiesState.emit(updated)
        }.launchIn(CoroutineDispatchers.background)
    }

    companion object {
        fun miniUrl(image: String) = "https://cdn.example/images/strategies/mini/$image.png"
        fun chartUrl(image: String) = "https://cdn.example/images/strategy-charts/$image.png"
    }
}
