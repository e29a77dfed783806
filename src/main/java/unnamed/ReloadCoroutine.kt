/*
 * Calls RobotTrading.reload with showLoading set to false, as a suspend helper.
 */
package unnamed

private suspend fun RobotTrading.reloadCoroutine() {
    reload(showLoading = false)
}
