/*
 * Emits the recommended deposits into the currency flow, or returns null when there is no
 * recommendation.
 */
package unnamed

internal suspend fun FetchDepositSuspendLambda(host: DepositHost): Unit? {
    return host.configEventsProvider.getRecommendedDeposit()?.let { recommendedDeposit ->
        host.depositValuesProvider.currencyFlow.emit(recommendedDeposit.deposits)
    }
}
