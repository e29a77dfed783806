package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Holds only injected collaborators; no navigation behaviour is defined here.
 */
class RobotTradingNavigator(
    val depositScreenStarter: DepositScreenStarter,
    val reporter: ReporterApi,
    val dialogScreensProvider: FragmentProviderRegistry,
    val screensProvider: ScreensProvider,
    val router: Router2
) {

    /**
     * Opens the profit-limit-with-activation sheet over the current screen (the robot reached its
     * profit limit outside limited mode; its data is in the sheet's data provider).
     */
    fun openProfitLimitWithActivation() {
        router.navigateTo(
            dialogScreensProvider.getFragment(ProfitLimitWithActivationDialog::class.java, ScreenName.PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET.value),
            false
        )
    }
}
