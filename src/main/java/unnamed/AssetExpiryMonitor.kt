package unnamed

class AssetExpiryMonitor(
    private val tradingAssetsProvider: AssetSelectionStateHolder,
    private val betDurationUseCase: BetDurationUseCase
) : PreferredItemFinder<TimeSelection>() {

    /**
     * Both flags start false and are only ever set to true. Once a mode has been seen, its options
     * stay enabled for the rest of this instance's life.
     */
    private var realTrading = false
    private var demoTrading = false

    companion object {
        val refreshInterval = Durations.of(15, TimeUnit2.MINUTES)
    }

    override suspend fun fetchItems(): List<TimeSelection> {
        val initialState = betDurationUseCase.state.first()
        val tradingAsset = tradingAssetsProvider.tradingAssetsAllOpen.first()

        // The 15-minute option is the only one gated by realTrading and marked with a suffix. It
        // uses imageUrl, while the other two use thumbnailId. With no open asset, every image is
        // an empty string.
        return listOf(
            TimeSelection(
                duration = shortDuration,
                isSelected = initialState == shortDuration,
                enabled = demoTrading,
                imageUrl = tradingAsset?.thumbnailId ?: ""
            ),
            TimeSelection(
                duration = mediumDuration,
                isSelected = initialState == mediumDuration,
                enabled = demoTrading,
                imageUrl = tradingAsset?.thumbnailId ?: ""
            ),
            TimeSelection(
                duration = refreshInterval,
                isSelected = initialState == refreshInterval,
                suffix = true,
                enabled = realTrading,
                imageUrl = tradingAsset?.imageUrl ?: ""
            )
        )
    }
    override suspend fun fetchItemsFiltered(mode: Boolean) {
        val betDurationState = betDurationUseCase.state.first()

        if (!mode) {
            demoTrading = true
            betDurationUseCase.dispatch(BetDurationEvent.PendingDataEvent(null,))

        } else {
            realTrading = true

            // Leaving a 15-minute selection in place is what triggers ExpiredEvent. Any other
            // duration is kept.
            if (betDurationUseCase.state.first() == refreshInterval) {
                betDurationUseCase.dispatch(BetDurationEvent.ExpiredEvent(null))
            }
        }

        val currentState = betDurationUseCase.state.first()

        // The selection changed if the duration differs from the one before the update
        val allowGoingBack = betDurationState != currentState

        // allowGoingBack is true only when the event dispatched above changed the duration. If
        // nothing changed, the current preferred item stays as it is.
        stateHolder.getPreferredItem(allowGoingBack)
    }
}
