package unnamed

class TradingRuleSet(
    tradingDefaultsProvider: TradingDefaultsProvider,
    accountModeSelectionUseCase: AccountModeSelectionUseCase,
    lossLimitUseCase: FeatureFlagsHolder,
    profitLimitUseCase: ProfitLimitUseCase,
    lossLimitRemovedLocalExperiment: LossLimitRemovedExperiment
) : RuleSet {

    private val rules = buildList {
        // The first rule is added only when the experiment is enabled; otherwise only the limit
        // checker runs.
        if (lossLimitRemovedLocalExperiment.isEnabled) {
            add(
                CoroutineScopeHolder(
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

    override fun setHandlers(
        onRiskLimitReached: (AccountMode, AccountMode) -> Unit,
        onAccountModeReselect: (Currency, AccountMode) -> Unit
    ) {
        // Every rule shares the same pair of handlers, so either rule may trigger them.
        rules.forEach { rule ->
            rule.onRiskLimitReached = onRiskLimitReached
            rule.onAccountModeReselect = onAccountModeReselect
        }
    }

    override suspend fun checkRules(tradePlacement: TradePlacement): Boolean {
        rules.forEach { rule ->
            val isValid = rule.validate(tradePlacement)
            // Returns on the first rule that validates, so later rules are skipped. With no valid
            // rule the result is false.
            if (isValid) return true
        }
        return false
    }
}
