package unnamed

import java.util.Random

/**
 * Picks a trade direction at random when no indicator can decide: [platformAsset] flips a fair
 * coin (true is CALL_UP).
 */
class RandomDirectionCalculator(@JvmField val platformAsset: CoinFlip) {

    /** A source of fair random booleans. */
    fun interface CoinFlip {
        fun binaryPercent(): Boolean
    }

    constructor(random: Random) : this(CoinFlip { random.nextBoolean() })

    constructor() : this(Random())
}
