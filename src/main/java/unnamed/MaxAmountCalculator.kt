/*
 * Clamps a requested trade amount first to the balance of the active account mode, real or demo,
 * and then to the provider's minimum and maximum.
 */
package unnamed

class MaxAmountCalculator(
    val appDataRepository: AppDataRepository,
    val tradingDefaultsProvider: TradingDefaultsProvider,
    val accountModeSelectionUseCase: AccountModeSelectionUseCase
) {

    suspend fun calculateMaxAmount(amount: Double): Double {
        val balance = if (accountModeSelectionUseCase.accountModeFlow.value == AccountMode.REAL) {
            appDataRepository.sessionFlow.value?.realBalance ?: 0.0
        } else {
            appDataRepository.sessionFlow.value?.demoBalance ?: 0.0
        }

        var maxAmount = amount
        // A balance equal to the amount also takes the balance; a missing session counts as 0.0.
        if (!(balance > maxAmount)) maxAmount = balance.toDouble()

        val min = tradingDefaultsProvider.minAmount()
        val max = tradingDefaultsProvider.maxAmount()

        // Max is checked before min. For example, amount 500, balance 200, min 1 and max 100 give
        // 200, then 100. A zero balance returns min.
        return if (maxAmount > max) max else {
            if (maxAmount < min) min else maxAmount
        }
    }

    /** The amount [startAmount] may be (the start amount coordinator's call). */
    suspend operator fun invoke(startAmount: Double): Double = calculateMaxAmount(startAmount)
}
