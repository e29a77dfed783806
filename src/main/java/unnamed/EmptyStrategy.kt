package unnamed

import com.api.core.backend.repositories.trading.models.common.BetResult

/** Strategy placeholder whose every operation fails. */
object EmptyStrategy : RequestFactoryBase(0, null) {
    /**
     * Every override throws StrategyException, so a caller reaching this object through any
     * selector method fails instead of getting a strategy.
     */
    override fun setStep(step: Int) {
        throw StrategyException("Empty strategy!")
    }

    override fun setPendingCount(count: Int) {
        throw StrategyException("Empty strategy!")
    }

    override fun calculate(betResult: BetResult, balance: Double): Int {
        throw StrategyException("Empty strategy!")
    }

    override fun subtractPending(count: Int) {
        throw StrategyException("Empty strategy!")
    }

    /**
     * Working out a bet fails too, so callers must replace this object before the first bet.
     */
    override fun computeBet(params: RequestParams): FallbackEvent {
        throw StrategyException("Empty strategy!")
    }

    override fun computeBetAfterLoss(params: RequestParams): FallbackEvent {
        throw StrategyException("Empty strategy!")
    }

    override fun onEqualResult(params: EqualResultParams): FallbackEvent {
        throw StrategyException("Empty strategy!")
    }
}
