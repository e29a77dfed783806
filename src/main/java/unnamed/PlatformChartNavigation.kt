package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Where the platform chart page's taps lead ([PlatformChartViewModel.actions], which the page's view
 * model hands here): "View all" opens the trading history (ScreenName.TRADING_HISTORY), the header
 * the asset choice (the trading-time sheet, as the asset-selection deep link opens it), a trade of
 * the list its result sheet (BetResultDialog over [results], as a trade of the history opens it),
 * the trade button the platform screen's Platform tab (its web trading room, as the tab's
 * TabClickListener shows it) and the account footer the other account ([accountModes]: demo or real,
 * as the robot screen's account cards select one).
 */
class PlatformChartNavigation(
    private val router: Router,
    private val screens: ScreensProvider,
    private val dialogs: DialogFragmentRegistry,
    private val results: ChartDataLoader,
    private val activity: FragmentActivity,
    private val accountModes: AccountModeSelectionUseCase,
) {
    fun open(action: PlatformChartViewModel.Action) {
        when (action) {
            PlatformChartViewModel.Action.OpenHistory ->
                router.navigateTo(screens.screen(ScreenName.TRADING_HISTORY.value), false)
            PlatformChartViewModel.Action.ChooseAsset ->
                router.navigateTo(dialogs.getFragment(TradingTimeBottomSheet::class.java, ScreenName.TRADING_ASSETS.value), false)
            is PlatformChartViewModel.Action.OpenTrade ->
                BetResultDialog(params = results.toBetModel(action.trade))
                    .show(activity.supportFragmentManager, BetResultDialog::class.qualifiedName)
            is PlatformChartViewModel.Action.OpenPosition ->
                activity.supportFragmentManager.fragments.filterIsInstance<PlatformFragment>().firstOrNull()
                    ?.let { TabClickListener(1, 1, it).onClick(null) }
            PlatformChartViewModel.Action.ChooseAccount ->
                accountModes.select(if (accountModes.isReal()) AccountMode.DEMO else AccountMode.REAL)
        }
    }
}
