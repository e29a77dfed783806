package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The socket's state (the app data's event channel) as the bet notifications' collector reads it. */
internal val AppDataRepository.state get() = eventChannel

/** The socket states the bet notifications follow. */
object WebSocketStates {
    /**
     * Whether the socket is failed or closed (any state but connecting, open or in progress): no
     * bet progress is shown then, as the presenter's own progress skips it.
     */
    @JvmStatic
    fun isExcluded(state: WebSocketState): Boolean =
        state != WebSocketState.OPEN && state != WebSocketState.CONNECT && state != WebSocketState.PROGRESS
}

/**
 * The "bet made" notification's content: the trade line as its title, the profit as its text and
 * the asset's icon ([iconUrl], loaded through [manager]). With [seconds] (the bet's clock) the
 * progress runs without an end, the bet's duration not being known here; without, no progress bar.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun BetNotification(
    title: String,
    description: String,
    iconUrl: String,
    seconds: Int?,
    manager: NotificationHelper2,
    kind: Int,
): NotificationBuilder.() -> Unit {
    val icon = NotificationHelper2.loadLargeIcon(manager, iconUrl)
    return {
        setContentTitle(title)
        setContentText(description)
        setLargeIcon(icon)
        progressMax = 0
        progress = 0
        progressIndeterminate = seconds != null
    }
}

/**
 * The bet's progress job ([completion] unused): the bet notification at [seconds] of the bet
 * (Presenter.showBetProgress), run on the collector's dispatcher.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun BetJobLambda(presenter: Presenter, seconds: Int, completion: Any?): Function2<CoroutineScope, Continuation<Any?>, Any?> {
    val block: suspend CoroutineScope.() -> Unit = { presenter.showBetProgress(seconds) }
    return block as Function2<CoroutineScope, Continuation<Any?>, Any?>
}
