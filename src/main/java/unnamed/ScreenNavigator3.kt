package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * Holds only injected collaborators; no navigation behaviour is defined here.
 */
class ScreenNavigator3(
    val depositScreenStarter: DepositScreenStarter,
    val reporter: ReporterApi,
    val dialogScreensProvider: FragmentProviderRegistry,
    val screensProvider: ScreensProvider,
    val router: Router2
) {

    /**
     * Opens the profit-limit-with-activation sheet over the current screen (the robot reached its
     * profit limit outside limited mode; its data is in the sheet's data provider). The sheet is
     * the dialog fragment the dialog providers register under its class name; without one
     * registered nothing opens.
     */
    fun openProfitLimitWithActivation() {
        val dialogClass = dialogScreensProvider.providers.keys
            .firstOrNull { it.simpleName == PROFIT_LIMIT_WITH_ACTIVATION_DIALOG } ?: return
        router.navigateTo(
            dialogScreensProvider.getFragment(dialogClass, ScreenName.PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET.value),
            false
        )
    }

    private companion object {
        /** The sheet's fragment class (ProfitLimitWithActivationDialog). */
        const val PROFIT_LIMIT_WITH_ACTIVATION_DIALOG = "ProfitLimitWithActivationDialog"
    }
}
