/*
 * One listener class serves four actions, each fixed by the index given at construction, so one
 * instance per view and action is needed.
 */
package unnamed

import android.view.View

// Routes the clicks of several views to the robot chart presenter; index selects the action
class ClickDispatcher(val owner: ShimmerInvestmentFragment, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // The !! and cast throw if the fragment has no view model yet or holds a presenter
                // of another type.
                val robotViewModel = owner.investmentViewModel!! as RobotChartPresenter
                // Start and stop go through launchTask with the presenter, while indicators and
                // account activation (any index above 2) are called directly.
                launchTask(robotViewModel) {
                    robotViewModel.startRobotTrading()
                }
            }
            1 -> {
                val robotViewModel = owner.investmentViewModel!! as RobotChartPresenter
                launchTask(robotViewModel) {
                    robotViewModel.stopRobotTrading()
                }
            }
            2 -> {
                (owner.investmentViewModel!! as RobotChartPresenter).showIndicatorsSummary()
            }
            else -> {
                (owner.investmentViewModel!! as RobotChartPresenter).showActivationAccount()
            }
        }
    }
}
