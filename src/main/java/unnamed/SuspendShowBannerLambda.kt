/*
 * Suspends in firstMatch on the visibility state with the start-banner predicate, then logs the
 * banner-show event.
 */
package unnamed

private suspend fun RobotTradingPresenter.showRobotBanner() {
    robotCommonViewsVisibilityController.state
        .visibility
        .firstMatch(OnStartBannerVisiblePredicate(null))

    analyticsTracker.logEvent(AnalyticsEvent.HOW_ROBOT_WORKS_BANNER_SHOW, null)
}
