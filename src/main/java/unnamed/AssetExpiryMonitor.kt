package unnamed

import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.minutes

class AssetExpiryMonitor(
    private val tradingAssetsProvider: AssetSelectionStateHolder,
    private val betDurationUseCase: BetDurationUseCase
) : PreferredItemFinder() {

    /**
     * Both flags start false and are only ever set to true. Once a mode has been seen, its options
     * stay enabled for the rest of this instance's life.
     */
    private var realTrading = false
    private var demoTrading = false

    companion object {
        val refreshInterval = 15.minutes
    }

    override suspend fun fetchItems(): List<TimeSelection> {
        val initialState = betDurationUseCase.state.first()
        val tradingAsset = tradingAssetsProvider.combinedState.first()

        // The 15-minute option is the only one gated by realTrading and the binary one: it shows
        // the asset's binary profit percent, the other two its turbo percent. With no open asset
        // (or the side closed), every percent is an empty string.
        return listOf(
            TimeSelection(
                duration = shortDuration,
                isSelected = initialState == shortDuration,
                isLocked = !demoTrading,
                percent = tradingAsset?.getTurboPercent() ?: ""
            ),
            TimeSelection(
                duration = mediumDuration,
                isSelected = initialState == mediumDuration,
                isLocked = !demoTrading,
                percent = tradingAsset?.getTurboPercent() ?: ""
            ),
            TimeSelection(
                duration = refreshInterval,
                isSelected = initialState == refreshInterval,
                isBinary = true,
                isLocked = !realTrading,
                percent = tradingAsset?.getBinaryPercent() ?: ""
            )
        )
    }
    override suspend fun fetchItemsFiltered(mode: Boolean): List<TimeSelection> {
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

        // allowGoingBack is true only when the event dispatched above changed the duration: then
        // the store gets the new options. If nothing changed, the current ones stay as they are.
        val items = fetchItems()
        if (allowGoingBack) stateHolder.send(items)
        return items
    }
}
