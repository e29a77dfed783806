package unnamed

/**
 * The launch screen's alert flows by their view model's properties (NotificationsPermissionFragment's
 * stateFlows): the launch steps' merged alerts, and the notification permission's request.
 */
object StateFlowKeys {
    @JvmField val alertState = LaunchAppViewModel::alertState
    @JvmField val alertStateFlow = LaunchAppViewModel::alertStateFlow
}
