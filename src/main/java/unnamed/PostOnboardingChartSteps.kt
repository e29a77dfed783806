package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The post-onboarding chart's steps that only its controller (PostOnboardingChartController) names;
 * other parts give the same names their own meanings, so these stand scoped here and the controller
 * imports them. Positions as the other steps give theirs (WaitForEndStep 4, TradeReady 6).
 */
object PostOnboardingChartSteps {

    /** Step 2: the price chart, walking the price history; its next button goes on to the choice of a direction. */
    object Loading : ErrorBase(2, "Price chart") {
        override fun toString(): String = "Loading"
    }

    /** Step 5: the round's result, [won] when the price went the chosen way. */
    data class WinningStep(val won: Boolean) : ErrorBase(5, if (won) "Winning" else "Losing")
}

/**
 * Step 3: the choice of a direction on the held price chart (the up and down buttons). One step,
 * [generic]; ResumableCall's case 20 asks a post-onboarding state whether it is this step.
 */
class ErrorFailure private constructor() : ErrorBase(3, "Right direction") {
    override fun equals(other: Any?): Boolean = other is ErrorFailure
    override fun hashCode(): Int = 3
    override fun toString(): String = "ErrorFailure"

    companion object {
        @JvmField
        val generic = ErrorFailure()
    }
}

/** What the result step's next button leads to (ExportViewModel.sendEvent). */
sealed interface ChartNextEvent

/**
 * The app's platform socket has a state (AppDataRepository.state, as the result step's button reads
 * it): the next step is the one account for the platform too (OneAccountOnboardingStep).
 */
object DataAvailableEvent : ChartNextEvent

/** Else: the next step says the user can trade now (TradeReady). */
object DefaultEvent : ChartNextEvent

/** The post-onboarding chart's line as its controller reads it: the series of points drawn. */
class LineChartSource(val series: PriceSeries)

/** The points drawn on the post-onboarding chart, in order. */
class PriceSeries(private val points: List<ChartCandle>) {
    /** The last point drawn ([ChartCandle.EMPTY] while none is). */
    fun lastPoint(): ChartCandle = points.lastOrNull() ?: ChartCandle.EMPTY
}

/** A point's time, as the controller reads a series' point. */
fun ChartCandle.x(): Long = timestamp

/** A point's price, as the controller reads a series' point. */
fun ChartCandle.y(): Float = value

/**
 * The price chart's preload (started on the default dispatcher as its step shows): the price history
 * the chart walks is read and kept by its loader, off the main thread.
 */
class ChartPreloadBlock(
    private val fragment: PostOnboardingChartFragment,
    private val completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        fragment.viewModel?.preloadHistory()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

object SuspendHelpers {
    /** Suspends until the fragment's view is started (its views may be set then). */
    suspend fun awaitLoaded(fragment: Fragment) {
        fragment.viewLifecycleOwner.lifecycle.withStarted { }
    }
}

/**
 * The wait step's animator: on its frames, each time a chart step ([ExportViewModel.animationDuration])
 * has passed, the price walk's next point is drawn (the chart's own walk is stopped from the choice
 * on), and the holders follow the last point.
 */
class ChartAnimatorUpdate(
    private val fragment: PostOnboardingChartFragment,
    private val lastX: LongHolder,
    private val lastY: FloatHolder,
) : ValueAnimator.AnimatorUpdateListener {

    private var lastFrameAt = SystemClock.uptimeMillis()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val viewModel = fragment.viewModel ?: return
        val now = SystemClock.uptimeMillis()
        if (now - lastFrameAt < viewModel.animationDuration.inWholeMilliseconds) return
        lastFrameAt = now
        val point = viewModel.emitNextPoint()
        lastX.value = point.timestamp
        lastY.value = point.value
    }
}

/**
 * Run on the main thread after each step is applied to the views: the step shown is reported (its
 * analytics event, when it has one) and the chart redrawn for it.
 */
class ChartStateBlock(
    private val fragment: PostOnboardingChartFragment,
    private val step: ErrorBase,
    private val completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        fragment.viewModel?.onStepShown(step)
        if (fragment.view != null) fragment.binding.postOnboardingLineChart.invalidate()
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * The one-account step's button, after the e-mail is copied: the platform opens at the config's
 * link (platformAppLink) when something on the device opens it.
 */
class ItemDatabaseFileRef(
    private val viewModel: ExportViewModel,
    private val context: Context,
    private val completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend CoroutineScope.() -> Unit = {
        val config = viewModel.appDataRepository.commonConfig.first { it != null }!!
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(config.platformAppLink ?: ""))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** A short message over a fragment (EmailCopyClickListener names it Result). */
object ToastMessages {
    fun showMessage(fragment: Fragment, message: CharSequence) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
