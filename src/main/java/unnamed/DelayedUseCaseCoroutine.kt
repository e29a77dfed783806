package unnamed

/**
 * Wraps building an EnterPinTaxiUseCase as a suspend call.
 */
class DelayedUseCaseCoroutine(
    val useCase: UseCaseFactory
) {

    // uri is part of the expected signature but is not passed on.
    suspend operator fun invoke(
        r: TradingAsset,
        uri: CacheDefaults,
        newRemoteSession: CurrentBet,
        dexList: Float
    ) = UseCaseFactory.EnterPinTaxiUseCase(useCase, r, newRemoteSession, dexList)
}
