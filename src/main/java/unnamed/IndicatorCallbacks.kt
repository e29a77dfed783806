package unnamed

/**
 * Dismissal handling comes from BaseRouterDismissListener, which gets the same router.
 */
class IndicatorCallbacks(
    val dialogScreensProvider: DialogScreensProvider,
    router: ScreenRouter,
    private val screensProvider: ScreensProvider,
) : BaseRouterDismissListener(router), DismissCallback {

    /** Opens the manual configuration sheet (ScreenName.INDICATOR_MANUAL_CONFIG) over the indicator selection. */
    fun openManualConfig() {
        this.router.navigateTo(
            dialogScreensProvider.getFragment(IndicatorManualConfigFragment::class.java, ScreenName.INDICATOR_MANUAL_CONFIG.value), false
        )
    }

    /** Opens the indicator details sheet (INDICATOR_DETAILS, as the first commit's IndicatorDetailsCoroutine shows it). */
    fun openDetails() {
        this.router.navigateTo(dialogScreensProvider.getFragment(IndicatorDetailsFragment::class.java, ScreenName.INDICATOR_DETAILS.value), false)
    }
}
