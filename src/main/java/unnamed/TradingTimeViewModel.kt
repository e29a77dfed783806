package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/** The trading-time sheet's view model: the assets it lists and their selection ([TradingAssetViewModel]). */
class TradingTimeViewModel(
    assetsProvider: TradingAssetsProvider,
    tradingAssetCallback: TradingAssetCallback,
    reporter: ReporterApi,
    tradingAmplitudeEventsLocalExperiment: TradingAmplitudeEventsLocalExperiment,
    manualAssetSelectionEnabledUseCase: ManualAssetSelectionEnabledUseCase
) : TradingAssetViewModel(
    assetsProvider,
    tradingAssetCallback,
    reporter,
    tradingAmplitudeEventsLocalExperiment,
    manualAssetSelectionEnabledUseCase
)
