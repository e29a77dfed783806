package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class AbstractLineChartFragment(
  val initLineChartUseCase: InitLineChartUseCase,
  val hideChartLocalExperiment: HideChartLocalExperiment,
) : ViewModelScreenFragment() {

  /** The part's view model, the robot chart's presenter ([provideViewModel]; the animator's tick, AnimationUpdateListener, reads it so). */
  override val viewModel: RobotChartPresenter
    get() = super.viewModel as RobotChartPresenter

  /** The binding's inflater: (inflater, container, attachToParent) -> binding. */
  open val chartState: BindingInflater? = null

  override fun getState(): BindingInflater? = chartState

  /** The lazy the view model is created from. */
  abstract fun provideViewModel(): Lazy<RobotChartPresenter>

  @Suppress("UNCHECKED_CAST")
  override fun findViewModelLazy(): Lazy<ViewModel>? = provideViewModel() as Lazy<ViewModel>

  val chartEvents = MutableSharedFlow<Unit>()
  val chartEventsObserver = chartEvents.asSharedFlow()

  var chartView: ThemedChartView? = null

  var animator: ValueAnimator? = null

  /** The fragment's view model (ViewModelScreenFragment's), under the name the fragment and its chart job (LaunchSyncLambda) cast to RobotChartPresenter. */
  val presenter: Any?
    get() = viewModel

  companion object {
    val animationDuration = 1.toDuration(DurationUnit.MINUTES)

    fun setViewVisible(v: View, visible: Boolean) {
      v.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    const val DEFAULT_INDEX = 0
  }

  override fun onDestroyView() {
    animator?.cancel()
    removeChartView()
    super.onDestroyView()
  }

  open fun removeChartView() {
    // Only one chart view is removed per call, and only the child at index 0; with no chart child
    // present nothing is removed but the reference is still cleared.
    getChartContainer().children.filterIsInstance<ThemedChartView>().count().let { count ->
      if (count > 0) {
        getChartContainer().removeViewAt(DEFAULT_INDEX)
      }
    }
    chartView = null
  }

  fun createChartView(): ThemedChartView {
    return newChartView().apply {
      id = View.generateViewId()
      addChartToLayout(
        this,
        getChartContainer(),
        getAnchorView()
      ) {
        bindChartView(this@apply)
      }
      // Loading runs in the view lifecycle's scope, so it is cancelled when the view is
      // destroyed.
      viewLifecycleOwner.lifecycleScope.launch {
        loadChartData(this@apply)
      }
    }
  }

  override fun startObservingFlows() {
    observeCommonFlows()

    val chartState = (presenter!! as RobotChartPresenter).chartState
    val minActiveState = Lifecycle.State.CREATED
    val chartStateOwner = viewLifecycleOwner
    chartStateOwner.lifecycleScope.launch {
      chartStateOwner.repeatOnLifecycle(minActiveState) {
        chartState.collect {
          // Every emission after the first is ignored here, so the chart is built once per view
          // and rebuilt only after removeChartView clears it.
          if (chartView == null) chartView = createChartView()
        }
      }
    }

    val dealStatus = (presenter!! as RobotChartPresenter).currentDealStatus
    val dealStatusOwner = viewLifecycleOwner
    dealStatusOwner.lifecycleScope.launch {
      dealStatusOwner.repeatOnLifecycle(minActiveState) {
        dealStatus.collect {
          chartView?.let { bindChartView(it) }
        }
      }
    }

    val tradingStage = (presenter!! as RobotChartPresenter).currentRobotTradingStage
    val tradingStageOwner = viewLifecycleOwner
    tradingStageOwner.lifecycleScope.launch {
      tradingStageOwner.repeatOnLifecycle(minActiveState) {
        tradingStage.collect {
          onChartCleared()
        }
      }
    }

    // With a single value the animator only serves as a repeating tick: the price position's next
    // point goes onto the price chart, then onChartReady runs, on every frame for as long as it runs
    // (AnimationUpdateListener kind 1).
    val animator = ValueAnimator.ofInt(0)
      .apply {
        addUpdateListener {
          initLineChartUseCase.execute(
            instrumentId = viewModel.currentChartPositionProvider.value(),
            startTime = viewModel.chartStartTime.value.toMillis(),
            endTime = viewModel.chartEndTime.value.toMillis(),
            caseIdHandler = CanvasValueMapper(viewModel, 14),
            callback = CanvasValueSetter(this@AbstractLineChartFragment, 4)
          )
          onChartReady()
        }
        interpolator = LinearInterpolator()
        // One minute per cycle, repeated forever, so the animator stops only through the cancel in
        // onDestroyView.
        duration = animationDuration.inWholeMilliseconds
        repeatCount = ValueAnimator.INFINITE
      }
    this.animator = animator
    animator.start()

    val robotChartPresenter = presenter!! as RobotChartPresenter
    // The chart refresh is launched in the presenter's scope, so it outlives this view if the view
    // goes away first. It runs when the view starts during a run and when a run starts.
    viewLifecycleOwner.lifecycleScope.launch {
      robotChartPresenter.robotTradingSettings.isRobotTrading.filter { it }.collect {
        robotChartPresenter.chartVisible.set(true)
        robotChartPresenter.viewModelScope.launch {
          robotChartPresenter.refreshChart()
        }
      }
    }
  }

  /** The flows every line-chart part observes before its chart's own; none in the base (the investment part observes its own in startObservingFlows). */
  open fun observeCommonFlows() {
  }

  open fun onChartReady() {
  }

  open fun onChartCleared() {
  }

  fun bindChartView(chartView: ThemedChartView) {
    (presenter!! as RobotChartPresenter).currentIndicatorPosition
      .value
      .let { currencyAmount ->
        val config = getChartConfig()
        chartView.setupMarker({ currencyAmount }, config)
      }
  }

  abstract fun getChartContainer(): ConstraintLayout

  abstract fun getAnchorView(): View

  abstract fun getChartConfig(): ChartConfig

  abstract suspend fun loadChartData(chartView: LineChartView)

  /** Shows a chart state (loading, loaded, cleared, an indicator's); the subclass draws its own. */
  open suspend fun loadChartData(chartState: Event) {}

  open fun newChartView(): ThemedChartView {
    return ThemedChartView(requireContext(), null, 0)
  }

  fun addChartToLayout(
    chartView: BaseChartView,
    viewToAdd: ConstraintLayout,
    constrainToView: View,
    onAdded: (BaseChartView) -> Unit,
  ) {
    // With the experiment enabled onAdded never runs, so the new view is neither attached nor
    // bound, though data loading is still launched.
    if (hideChartLocalExperiment.isExperimentEnabled()) {
      // Skip adding chart view when hidden experiment is enabled
      return
    }

    // Goes to the front index unless a chart view is already there
    val chartIndex = if (viewToAdd.children.any { it is ThemedChartView }) 1 else 0
    viewToAdd.addView(chartView, chartIndex)
    chartView.layoutParams =
      (chartView.layoutParams as ViewGroup.LayoutParams).apply {
        // Zero means match constraints in ConstraintLayout, so the size comes from the constraints
        // set below: the anchor view's on all four sides, so the chart takes the anchor's place.
        height = 0
        width = 0
      }
    constrainToView.isVisible = true
    getChartContainer().let { chartContainer ->
      ConstraintSet()
        .also { it.clone(chartContainer) }
        .also { it.connect(chartView.id, ConstraintSet.BOTTOM, constrainToView.id, ConstraintSet.BOTTOM) }
        .also { it.connect(chartView.id, ConstraintSet.TOP, constrainToView.id, ConstraintSet.TOP) }
        .also { it.connect(chartView.id, ConstraintSet.START, constrainToView.id, ConstraintSet.START) }
        .also { it.connect(chartView.id, ConstraintSet.END, constrainToView.id, ConstraintSet.END) }
        .applyTo(chartContainer)
    }
    chartView.isVisible = true
    onAdded(chartView)
  }
}
