package unnamed

import kotlinx.coroutines.flow.first

/**
 * One of the robot's limit rules (TradingRuleSet holds them): the run stops when the run's profit
 * reaches the rule's limit; the panel's handler started with [start] is told what was reached
 * ([reached] of the limit: the profit limit's [BetWon] unless the rule says otherwise).
 */
abstract class TradingLimitCheck(
    private val reached: (Double) -> BetOutcome = ::BetWon
) : CheckFlow {

    private var onCheckSuccessful: (suspend (BetOutcome) -> Unit)? = null

    override fun start(onCheckSuccessful: suspend (BetOutcome) -> Unit) {
        this.onCheckSuccessful = onCheckSuccessful
    }

    /** Whether the run's profit in [params] has reached this rule's limit. */
    abstract suspend fun isWithinLimit(params: StopCheckInput): Boolean

    /** The limit this rule stops at (read anew on every check). */
    abstract suspend fun resolveProfitLimit(): Long

    override suspend fun isMet(input: StopCheckInput): Boolean {
        if (!isWithinLimit(input)) return false
        onCheckSuccessful?.invoke(reached(resolveProfitLimit().toDouble()))
        return true
    }
}

/**
 * The loss-limit rule (TradingRuleSet adds it beside the profit limit's TradingLimitChecker): the
 * run stops once it has lost the loss limit of the account in use (the stored real or demo value,
 * else the account's default limit); a switched-off limit never stops it.
 */
class LossLimitChecker(
    private val tradingDefaultsProvider: TradingDefaultsProvider,
    private val accountModeSelectionUseCase: AccountModeSelectionUseCase,
    private val lossLimitUseCase: FeatureFlagsHolder
) : TradingLimitCheck(::BetSettled) {

    override suspend fun isWithinLimit(params: StopCheckInput): Boolean =
        -params.threshold >= resolveProfitLimit()

    override suspend fun resolveProfitLimit(): Long {
        if (!lossLimitUseCase.isEnabledFlow.first()) return Long.MAX_VALUE
        val mode = accountModeSelectionUseCase.observeMode().first()
        val stored = if (mode == AccountMode.DEMO) lossLimitUseCase.demoValueFlow.first() else lossLimitUseCase.realValueFlow.first()
        return (stored as Number?)?.toLong()
            ?: tradingDefaultsProvider.fetchRate(if (mode == AccountMode.DEMO) AccountMode.DEMO else AccountMode.REAL).toLong()
    }
}
