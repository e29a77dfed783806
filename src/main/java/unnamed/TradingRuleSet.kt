package unnamed

class TradingRuleSet(
    tradingDefaultsProvider: TradingDefaultsProvider,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    lossLimitUseCase: FeatureFlagsHolder,
    profitLimitUseCase: ProfitLimitUseCase,
    lossLimitRemovedLocalExperiment: LossLimitRemovedExperiment
) : RuleSet {

    private val rules = buildList {
        // The first rule is added only when the experiment is disabled; otherwise only the limit
        // checker runs.
        if (!lossLimitRemovedLocalExperiment.isEnabled) {
            add(
                LossLimitChecker(
                    tradingDefaultsProvider, accountModeSelectionUseCase, lossLimitUseCase
                )
            )
        }
        add(
            TradingLimitChecker(
                tradingDefaultsProvider, accountModeSelectionUseCase, profitLimitUseCase
            )
        )
    }

    override fun start(onCheckSuccessful: suspend (BetOutcome) -> Unit) {
        // Every rule shares the same handler, so either rule may trigger it.
        rules.forEach { rule ->
            rule.start(onCheckSuccessful)
        }
    }

    override suspend fun isMet(input: StopCheckInput): Boolean {
        rules.forEach { rule ->
            val isValid = rule.isMet(input)
            // Returns on the first rule that validates, so later rules are skipped. With no valid
            // rule the result is false.
            if (isValid) return true
        }
        return false
    }
}
