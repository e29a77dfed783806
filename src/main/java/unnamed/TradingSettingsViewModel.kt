package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TradingSettingsViewModel(
    val callbacks: TradingSettingsCallbacks,
    val timeSelectionsProvider: TimeSelectionsProvider,
    tradingAssetsProvider: TradingAssetSelector,
    currentAssetProvider: AssetSelectionStateHolder,
    betDurationUseCase: BetDurationUseCase,
    manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase,
) : ViewModelBase() {

    /**
     * The settings state is recomputed whenever the current asset, the manual-selection flag or
     * the bet duration emits.
     */
    val tradingAssetsState: OperatorFlow =
        FlowOps.applyOperator(
            FlowOps.combineFlows(
                currentAssetProvider.combinedState,
                manualAssetSelectionEnabledUseCase.enabledFlow(),
                betDurationUseCase.durationState,
                TradingSettingsCombineLambda(this, null),
            ),
        )

    val assetsState = ChannelReceiverWrapper(ChannelFactory.newChannel(0, null, 7))
    val tradingAssets = tradingAssetsProvider.assetsFlow

    /**
     * The robot's assets part's (AssetLoadingFragment's) loading state: loading while no trading
     * asset is offered yet, then ready, with the auto-selection text while the robot picks the asset
     * itself (manual selection off).
     */
    val assetsLoadState: Flow<AssetsState> =
        combine(tradingAssetsProvider.assetsFlow, manualAssetSelectionEnabledUseCase.enabledFlow()) { assets, manual ->
            if (assets.isEmpty()) AssetsState.Loading else AssetsState.Ready(isAutoSelectedShow = !manual)
        }

    private val settingsEvents = Channel<TradingSettingsEvent>(Channel.BUFFERED)

    /** The events the assets part handles (the asset sheet to open), each once. */
    val settingsEventFlow: Flow<TradingSettingsEvent> = settingsEvents.receiveAsFlow()

    private val _activationState = MutableStateFlow<TradingAssetsState>(TradingAssetsState.Initial)

    /** The account activation the part's activate button starts. */
    val activationState: StateFlow<TradingAssetsState> = _activationState.asStateFlow()

    /** The assets part's events: the activate button starts the activation; the asset sheet request goes back to the part. */
    fun onEvent(event: TradingSettingsEvent) {
        when (event) {
            TradingSettingsEvent.ActivateAccountClicked -> activateAccount()
            TradingSettingsEvent.ShowTradingAssets -> settingsEvents.trySend(event)
        }
    }

    private fun activateAccount() {
        _activationState.value = TradingAssetsState.Activating
        viewModelScope.launch {
            _activationState.value =
                try {
                    callbacks.activateAccount()
                    TradingAssetsState.Activated
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    TradingAssetsState.ActivatingError
                }
        }
    }

    companion object {
        @JvmStatic
        suspend fun resolveLabel(
            viewModel: TradingSettingsViewModel,
            asset: TradingAsset,
        ): AssetOption {
            // When the time selection is enabled the short name is shown; otherwise the full name
            // is used.
            val isTime = viewModel.timeSelectionsProvider.getPreferredItem().isEnabled
            val name: String? =
                if (isTime) {
                    asset.shortName()
                } else {
                    asset.fullName()
                }
            // A missing name becomes an empty label, so AssetOption never receives null.
            val label = name ?: ""
            return AssetOption(
                id = asset.id,
                flag = asset.details.flag(),
                label = label,
            )
        }
    }
}
