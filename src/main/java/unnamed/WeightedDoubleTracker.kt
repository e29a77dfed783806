package unnamed

class WeightedDoubleTracker(upstreamV: Int, maxClosed: Int, margin: Double, client: DelegatingBetCalculator?, @JvmField var keepUpstream: Int):
	AbstractCappedQuantity(upstreamV, maxClosed, margin, client) {
	/**
	 * keepUpstream 1 adds the base amount once, and any other value adds it twice.
	 */
	@JvmField
	var weight: Double = when (keepUpstream) {
		1   -> upstreamV + computeBaseAmount()
		else -> upstreamV + computeBaseAmount() * 2
	}

	/** The mode the optimal strategy reads: keepUpstream. */
	val mode: Int get() = keepUpstream

	/** The amount the optimal strategy aims to win back: weight. */
	val target: Double get() = weight

	override fun applyAmount(amount: Double) {
		weight = amount
	}

	// The last argument is not used.
	constructor(upstreamV: Int, maxClosed: Int, margin: Double, client: DelegatingBetCalculator?, keepUpstream: Int, ignored: Int):
		this(upstreamV, maxClosed, margin, client, if (keepUpstream != 1) 0 else 1)
}

/** The optimal (and aggressive) amount strategy, under the name the strategies give it. */
typealias OptimalCalculator = WeightedDoubleTracker
