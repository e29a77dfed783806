package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * The trading settings screen's callbacks (SwitchingProvider 25; TradingSettingsViewModel holds
 * them): the analytics reporter, the router and screens the settings navigate by, and the dialog
 * registry its sheets are looked up in (the trading-assets sheet, LoadTradingAssetsContinuation).
 */
class PrefsA(
    val reporter: ReporterApi,
    val router: Router,
    val screensProvider: ScreensProvider,
    val registry: FragmentProviderRegistry,
) : TradingSettingsCallbacks {

    /** The activation: the activation screen, as the account banner opens it. */
    override suspend fun activateAccount() {
        router.navigateTo(screensProvider.screen(ScreenName.ACTIVATION.value), false)
    }
}
