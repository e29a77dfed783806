/*
 * Updates the robot indicator with the chart data first, then shows the indicator details fragment
 * as a dialog.
 */
package unnamed

internal suspend fun DialogController.showIndicatorDetails(indicator: ChartData) {
  robotIndicator.updateIndicator(indicator)

  with(screen) {
    val fragment = fragments.getFragment(IndicatorDetailsFragment::class.java, FragmentTag.INDICATOR_DETAILS.value)
    dialogs.show(fragment, false)
  }
}
