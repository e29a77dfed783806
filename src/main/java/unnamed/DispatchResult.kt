package unnamed

import kotlin.time.Duration

/**
 * One robot bet step as the trading panel's subclass dispatches it
 * (TradingStateCoordinator.dispatchStep): the balance the bet is placed from, its amount, option
 * type, direction, the step (the wait the strategy used), the expiry duration, the asset, the
 * server time the step was made at and whether the demo account is used. The panel places the bet
 * from it (runBetLoop) and reads it again for the next step and the deal report.
 */
class DispatchResult(
    val accountId: Long,
    val amount: Int,
    val mode: RobotGameMode,
    val direction: TradeDirection,
    val step: Int,
    val expiration: Duration,
    val assetId: Int,
    val serverTimeMs: Long,
    val isDemo: Boolean,
    override val skipDeal: Boolean = false,
) : BetContext {
    /** The account type sent with the bet: the position of its account mode. */
    val accountType: Int get() = (if (isDemo) AccountMode.DEMO else AccountMode.REAL).ordinal

    override fun toString(): String =
        "DispatchResult(accountId=$accountId, amount=$amount, mode=$mode, direction=$direction, step=$step, " +
            "expiration=$expiration, assetId=$assetId, serverTimeMs=$serverTimeMs, isDemo=$isDemo)"
}
