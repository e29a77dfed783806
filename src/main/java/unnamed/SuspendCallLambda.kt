/*
 * Sends Unit on the presenter's back-press channel, suspending while the channel cannot accept it.
 */
package unnamed

private suspend fun SuspendCallLambda(robotChartPresenter: RobotChartPresenter) {
    robotChartPresenter.backPressChannel.send(Unit)
}
