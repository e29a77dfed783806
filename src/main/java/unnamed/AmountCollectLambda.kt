/*
 * Each call reads the Key.AMOUNT value from the balance source's channel.
 */
package unnamed

/**
 * Receiving amount value
 */
private class AmountCollectLambda(
    private val balanceSource: BalanceSource,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        balanceSource.channel.read(value = Key.AMOUNT)
    }
}
