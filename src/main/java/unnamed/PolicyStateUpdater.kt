/*
 * Turns the notification channels and the enabled flag into one availability level of all, partial
 * or none. It maps that level to a risk state, then publishes the risk, saves the level and sends
 * an event, in that order.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updatePolicyState(manager: PolicyManager) {
    val source = manager.notificationSource
    val channels = source.notificationChannelsCompat
    val enabled = source.areNotificationsEnabled()
    val summary = ChannelSummary(channels, enabled)
    val checks = if (summary.hasChannels) {
        // A channel counts as on when its importance is nonzero. For example, importances 3 and 0
        // give PARTIAL.
        val map = summary.channels.associate { info -> info.id to (info.importance != 0) }
        map.ifEmpty { mapOf("all" to true) }
    } else {
        // When the summary reports no channels, the single false entry makes the result NONE.
        mapOf("all" to false)
    }
    val kind = when {
        checks.values.all { it } -> NotificationsAvailability.ALL
        checks.values.none { it } -> NotificationsAvailability.NONE
        else -> NotificationsAvailability.PARTIAL
    }
    val risk = when (kind) {
        NotificationsAvailability.ALL -> RiskState.YES
        NotificationsAvailability.PARTIAL -> RiskState.PARTIALLY
        NotificationsAvailability.NONE -> RiskState.NO
    }
    publishRisk(manager.riskKey, risk)
    manager.saveState(kind)
    manager.repository.send(PolicyEvent(kind, null))
}
