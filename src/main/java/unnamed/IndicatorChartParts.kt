package unnamed

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.github.mikephil.charting.components.XAxis

/*
 * The active robot's investment part's (IndicatorChartFragment's) small pieces: the lambdas it
 * hands its chart and its indicator's controller (the decompiled lambda classes, whose case number
 * says which one), its price chart, and its reads of its base under other names.
 */

/** What the part gives its chart's marker: the marker's parent view (its getChartConfig). */
typealias CanvasValueMapper = ChartConfig

/** Case 13: the marker's parent view, the part's root. */
@Suppress("UNUSED_PARAMETER")
fun CanvasValueMapper(binding: ActiveRobotInvestmentFragmentBinding, case: Int): CanvasValueMapper = { binding.root }

/** Cases 12 and 14 (the tick's CaseIdHandler): the open bet now, asked for on each new point of the indicator chart and of the price chart (ChartCallbacks.addBetEntry's currentBetProvider). */
@Suppress("UNUSED_PARAMETER")
fun CanvasValueMapper(viewModel: RobotChartPresenter, case: Int): () -> CurrentBet? = { viewModel.currentBet.value }

/** Cases 2, 3 and 4 (the tick's CheckResumedCallback): whether the part is resumed (a chart is redrawn only while it is shown: addBetEntry's isParentResumed). */
@Suppress("UNUSED_PARAMETER")
fun CanvasValueSetter(fragment: Fragment, case: Int): () -> Boolean = { fragment.isResumed }

/**
 * The price chart's x axis: it draws its time labels only while no indicator pane is shown under
 * it ([noIndicator]: the Empty indicator); otherwise the pane at the bottom carries them.
 */
@Suppress("UNUSED_PARAMETER")
fun IndicatorXAxis(noIndicator: Boolean, fragment: Fragment): XAxis.() -> Unit = { setDrawLabels(noIndicator) }

/** The investment part's price chart: the themed line chart with the bet marker. */
class MarkerView(context: Context) : ThemedChartView(context, null, 0)

/** The hide-chart experiment, under the name the investment part reads it by. */
val AbstractLineChartFragment.hideChartExperiment: HideChartLocalExperiment
    get() = hideChartLocalExperiment

/** Builds and adds the price chart (the base's createChartView), under the investment part's name. */
fun AbstractLineChartFragment.initChartView(): ThemedChartView = createChartView()

/** The user's session as the investment part waits for it (its shimmer goes once the user is known). */
val RobotChartPresenter.appDataRepo: kotlinx.coroutines.flow.StateFlow<com.api.core.backend.repositories.user.models.common.CommonUser?>
    get() = appData.sessionFlow

/** Whether the chart's prices are still loading (the robot's price loading; the part shows its loader meanwhile). */
val AbstractLineChartFragment.chartLoadingFlow: kotlinx.coroutines.flow.Flow<Boolean>
    get() = (presenter!! as RobotChartPresenter).robotTradingSettings.priceLoadingFlow

/** Collects [flow] while the part's view is at least started (each start collects it again). */
fun Fragment.launchInViewScope(flow: kotlinx.coroutines.flow.Flow<*>): kotlinx.coroutines.Job {
    val owner = viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) { flow.collect() }
    }
}

/** The investment part's loader: its chart placeholder's shimmer, shown and running while loading. */
fun AbstractLineChartFragment.showLoading(isLoading: Boolean) {
    val binding = binding as ActiveRobotInvestmentFragmentBinding
    binding.shimmerLayout.isVisible = isLoading
    if (isLoading) binding.shimmerLayout.startShimmer() else binding.shimmerLayout.stopShimmer()
}

/**
 * The price chart's room below its drawing area, in dp (IndicatorChartFragment.bindIndicatorState):
 * 60 while no indicator pane is under it (it draws its time labels then), none with a pane.
 */
fun ThemedChartView.setMaxValue(bottomRoom: Float) {
    extraBottomOffset = bottomRoom
}
