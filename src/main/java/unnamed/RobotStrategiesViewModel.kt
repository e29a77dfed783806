package unnamed

import kotlinx.coroutines.flow.asStateFlow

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
        StrategyData(
            id = CalculationMode.FIXED,
            nameTextId = R.string.strategy_fixed_amount_title,
            available = StrategyAvailability.FREE,
            aboveButtonTextId = R.string.strategy_fixed_amount_text,
            riskLevel = RiskLevel.LOW,
            bigImageId = R.drawable.conservative_strategy_illustration_bg,
            smallImageUrl = miniUrl("fixed"),
            chartImage = chartUrl("fixed"),
            detailsDisclaimerId = R.string.fixed_text,
        ),
        StrategyData(
            id = CalculationMode.CONSERVATIVE,
            nameTextId = R.string.strategy_conservative_title,
            available = StrategyAvailability.FREE,
            aboveButtonTextId = R.string.strategy_conservative_text,
            riskLevel = RiskLevel.LOW,
            bigImageId = R.drawable.cautious_strategy_illustration_bg,
            smallImageUrl = miniUrl("conservative"),
            chartImage = chartUrl("conservative"),
        ),
        StrategyData(
            id = CalculationMode.OPTIMAL,
            nameTextId = R.string.strategy_optimal_title,
            available = StrategyAvailability.FREE,
            aboveButtonTextId = R.string.strategy_optimal_text,
            riskLevel = RiskLevel.MEDIUM,
            bigImageId = R.drawable.moderate_strategy_illustration_bg,
            smallImageUrl = miniUrl("optimal"),
            chartImage = chartUrl("optimal"),
        ),
        StrategyData(
            id = CalculationMode.AGGRESSIVE,
            nameTextId = R.string.strategy_agressive_title,
            available = StrategyAvailability.PRO,
            aboveButtonTextId = R.string.strategy_agressive_text,
            riskLevel = RiskLevel.HIGH,
            bigImageId = R.drawable.aggressive_strategy_illustration_bg,
            smallImageUrl = miniUrl("agressive"),
            chartImage = chartUrl("agressive"),
        )
    )
    val strategiesState = strategies.asStateFlow()

    /**
     * Recomputes the card list whenever the strategies, the enabled flag, the session or the
     * amounts change; mapNotNull never drops an entry here because copy is never null.
     */
    val miniStrategiesState = strategiesState.combineFlows(
        appData.isEnabled,
        appData.sessionFlow.toFlow(),
        appData.amountsFlow.toFlow()
    ) { strategies, isEnabled, session, amounts ->
        strategies.mapNotNull {
            // PRO strategies are keyed by their own risk level only for a PRO session; every other
            // entry shares the null risk key for that session.
            val riskLevel = if (it.available == StrategyAvailability.FREE || session != SessionType.PRO) null
                else it.riskLevel
            // A missing key or a negative amount leaves the amount text null.
            val amount = amounts[session to riskLevel]
            it.copy(
                enabled = isEnabled,
                amount = if (amount != null && amount >= 0) {
                    val currency = currencySignProvider.getCurrency(session, riskLevel)
                    val firstAmount = amount.toInt()
                    val amountString =  StringUtils.firstDecimalNotAcceptZero(amount)

                    "$amountString $firstAmount+ $currency"
                } else null
            )
        }
    }

    /**
     * Starts from an empty list until the combined flow produces its first value.
     */
    val strategyState = miniStrategiesState.stateIn(
        CoroutineDispatchers.scope,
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
        appData.isEnabled.combineWith(
            strategySelectionUseCase.getStrategyConfig()
        ) { isEnabled, strategySelection ->
            val updated = if (isEnabled) {
                // A random selection emits nothing, so the cards keep whatever enabled flags they
                // last had.
                if (strategySelection.isRandom()) null
                else strategies.map {
                    it.copy(
                        enabled = it.id == strategySelection.mode
                    )
                }
            } else strategies.map {
                it.copy(
                    enabled = false
                )
            }
            if (updated != null) {
                strategiesState.emit(updated)
            }
        }.launchIn(ScopeFactory.create(AppDispatchers.background))
    }

    companion object {
        fun miniUrl(image: String) = "https://cdn.example/images/strategies/mini/$image.png"
        fun chartUrl(image: String) = "https://cdn.example/images/strategy-charts/$image.png"
    }
}
