package unnamed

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
