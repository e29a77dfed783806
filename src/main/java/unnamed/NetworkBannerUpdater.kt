/*
 * Reacts to a chat event and four boolean flags. First it has the presenter observe the connection
 * status for the activity, then it shows or removes a top network-error banner. invokeWithFlags
 * copies its six arguments into a fresh instance and runs invokeSuspend, a two-label state machine
 * that can suspend during the observe step and resume at label 1. A banner built with
 * NoticeBuilder is kept as the presenter's loadingJob, and its connectedState flow is set true.
 * Clearing sets the flow false, then cancels and drops that job. ObserveConnectionBlock is the
 * form of the observe step that runs through Dispatchers2.dispatcher.
 */
package unnamed

import android.view.Gravity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class NetworkBannerUpdater(
    val coroutineCtx: ServerEvent,
    val host: ReconnectPresenter,
    completion: Continuation<Any?>?,
) : SuspendLambda(6, completion), SixArgFunction {
    /**
     * 0 before the first run and 1 once the observe step has started, so a resumed call goes
     * straight to the banner logic.
     */
    var stateLabel: Int = 0
    var state: ChatEvent? = null
    var isRefreshing: Boolean = false
    var isOffline: Boolean = false
    var isDismissed: Boolean = false
    var wasShown: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first entry; on resume after suspension the label is already 1 and
        // execution checks the result, then goes on to the banner logic.
        if (stateLabel == 0) {
            ResultKt.throwOnFailure(result)
            stateLabel = 1
            val fragment = state!!.fragment
            // The direct call is taken when refreshing, or when the fragment is not a
            // PlatformFragment and not offline; for example, isRefreshing false on a
            // PlatformFragment takes the dispatcher route.
            val r = if (isRefreshing || (fragment !is PlatformFragment && !isOffline)) {
                (suspend { host.observeConnectionStatus(coroutineCtx) }).startCoroutineUninterceptedOrReturn(this)
            } else {
                (suspend { CoroutineLauncher.runInContext(Dispatchers2.dispatcher, ObserveConnectionBlock(coroutineCtx, host, null)) })
                    .startCoroutineUninterceptedOrReturn(this)
            }
            // Returning the marker leaves stateLabel at 1, so the resumed invokeSuspend only
            // rethrows a failure and then continues below.
            if (r === suspended) return suspended
        } else {
            ResultKt.throwOnFailure(result)
        }
        val isConnected2 = (isRefreshing || isOffline)
        // On a ProgressFragment the banner and the flow are left untouched.
        if (state!!.fragment !is ProgressFragment) {
            val flow: BooleanStateFlow = host.connectedState
            // This test and the one below exclude each other. With isRefreshing, isOffline,
            // wasShown and isDismissed all false the banner is built; with any of the first three
            // true it is cleared instead; with only isDismissed true neither branch runs.
            if (!isConnected2 && !isDismissed && !wasShown) {
                val ctx = host.context
                val pk = NoticeBuilder(ctx)
                val banner = pk.config
                val icon = DrawableResources.ic_network_error_small
                val actionText = StringResources.refresh_text
                val action = ActionLambda(host, 11)
                banner.icon = icon
                banner.text = pk.context.getString(actionText)
                banner.action = action
                banner.textColor = ColorResources.primary
                val msgRes = StringResources.possible_network_error_text
                banner.message = pk.context.getString(msgRes)
                banner.messageColor = ColorResources.cookieNetworkMessageColor
                // The banner cannot be dismissed or closed by the user, so only the clearing
                // branch removes it, through the stored job.
                banner.dismissible = false
                banner.showClose = false
                banner.layoutRes = LayoutResources2.layout_banner_network_error
                banner.enterTop = AnimResources.slide_in_top
                banner.enterBottom = AnimResources.slide_in_bottom
                banner.exitTop = AnimResources.slide_out_top
                banner.exitBottom = AnimResources.slide_out_bottom
                banner.gravity = Gravity.TOP
                // This job is the one the clearing branch cancels later.
                host.loadingJob = pk.show()
                flow.value = true
            }
            if (isConnected2 || wasShown) {
                flow.value = false
                val job: Job? = host.loadingJob
                if (job != null) {
                    job.cancel()
                }
                host.loadingJob = null
            }
        }
        return Unit
    }

    override fun invokeWithFlags(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any? {
        val event = p0 as ChatEvent?
        val booleanValue = p1 as Boolean
        val booleanValue2 = p2 as Boolean
        val booleanValue3 = p3 as Boolean
        val booleanValue4 = p4 as Boolean
        val continuation = p5 as Continuation<Any?>?
        val vm = host
        // A fresh instance per call gives each invocation its own label and flag values.
        val lambda = NetworkBannerUpdater(coroutineCtx, vm, continuation)
        lambda.state = event
        lambda.isRefreshing = booleanValue
        lambda.isOffline = booleanValue2
        lambda.isDismissed = booleanValue3
        lambda.wasShown = booleanValue4
        return lambda.invokeSuspend(Unit)
    }
}

/** The network banner's update under the name the main activity's onCreate coroutine builds it by (activity, presenter, no completion). */
typealias NetworkStateTransform = NetworkBannerUpdater

/**
 * The connection banner's watch run through the main dispatcher (NetworkBannerUpdater's other branch: on the
 * trading screen or while offline): the presenter follows the connection status for the activity, as the
 * direct branch does.
 */
class ObserveConnectionBlock(
    private val activity: ServerEvent,
    private val presenter: ReconnectPresenter,
    private val completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (suspend { presenter.observeConnectionStatus(activity) }).startCoroutineUninterceptedOrReturn(continuation)
}
