package unnamed

class WeightedDoubleTracker(upstreamV: Int, maxClosed: Int, margin: Double, client: ApiClient, @JvmField var keepUpstream: Int):
	AbstractCappedQuantity(upstreamV, maxClosed, margin, client) {
	/**
	 * keepUpstream 1 adds the base amount once, and any other value adds it twice.
	 */
	@JvmField
	var weight: Double = when (keepUpstream) {
		1   -> upstreamV + computeBaseAmount()
		else -> upstreamV + computeBaseAmount() * 2
	}

	override fun applyAmount(amount: Double) {
		weight = amount
	}

	// The last argument is not used.
	constructor(upstreamV: Int, maxClosed: Int, margin: Double, client: ApiClient, keepUpstream: Int, ignored: Int):
		this(upstreamV, maxClosed, margin, client, if (keepUpstream != 1) 0 else 1)
}
