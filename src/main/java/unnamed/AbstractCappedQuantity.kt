package unnamed

/**
 * Abstract base class for quantity-capped request factories.
 *
 * Mode 0 of [OptimalCalculator] doubles the base amount when spending.
 * Subclasses implement [applyAmount] to apply the computed amount.
 */
abstract class AbstractCappedQuantity(
    startCount: Int,
    val maxAmount: Int,
    val percent: Double,
    client: DelegatingBetCalculator?,
) : RequestFactoryBase(startCount, client) {

    @JvmField
    var pendingCount: Int = 0

    override fun subtractPending(count: Int) {
        // Clamped at zero, so subtracting more than is pending leaves nothing pending rather than
        // a negative count.
        pendingCount = (pendingCount - count).coerceAtLeast(0)
    }

    /**
     * Calculates the base amount as [percent] percent of the base value.
     */
    fun computeBaseAmount(): Double {
        // For example, percent 5.0 and baseValue 200 give 10.0.
        return percent / 100.0 * baseValue
    }

    override fun computeBet(params: RequestParams): FallbackEvent {
        val amt = if (pendingCount > 0) {
            val base = computeBaseAmount()
            // Assumes every subclass also implements OptimalCalculator; otherwise this cast throws
            // ClassCastException.
            val factor = if ((this as OptimalCalculator).mode == 0) 2.0 else 1.0
            // The applied amount includes the pending count, but the request carries only the
            // pending count.
            val amount = base * factor + pendingCount
            applyAmount(amount)
            pendingCount
        } else {
            val base = computeBaseAmount()
            val factor = if ((this as OptimalCalculator).mode == 0) 2.0 else 1.0
            val value = baseValue
            val amount = base * factor + value
            applyAmount(amount)
            value
        }
        return DefaultRequest(amt)
    }

    override fun onEqualResult(params: FallbackParams): FallbackEvent {
        val count = when {
            // A zero pending count falls back to the caller's amount; otherwise pending wins.
            pendingCount == 0 -> params.fallbackAmount
            else -> pendingCount
        }
        return DefaultRequest(count)
    }

    override fun computeBetAfterLoss(params: RequestParams): FallbackEvent {
        val oc = this as OptimalCalculator
        val cur = oc.mode
        val goal = oc.target
        // Units needed at the given rate, plus pending. For example, target 5.0 at rate 20 gives
        // ceil(25.0) = 25, plus 3 pending gives 28. A rate of zero divides by zero.
        val zero = kotlin.math.ceil(goal / (params.rate / 100.0)).toInt() + pendingCount

        // Both the applied amount and the returned request use the capped value.
        val capped = minOf(zero, maxAmount)
        val addBuffer = if (cur == 0) {
            val extra = oc.target
            val base = computeBaseAmount()
            (extra + capped + base)
        } else {
            (oc.target + capped)
        }
        applyAmount(addBuffer)
        return DefaultRequest(capped)
    }

    /**
     * Applies the calculated amount to the entity.
     */
    abstract fun applyAmount(amount: Double)

    override fun setPendingCount(count: Int) {
        // Negative counts are stored as zero, matching subtractPending.
        pendingCount = if (count < 0) 0 else count
    }
}
