/*
 * Builds a trading-robot screen from child parts that fade in one after another, and routes
 * view-model streams to dialogs, a banner callback and trading-state handling. onViewCreated
 * starts the app-data load, gives the scroll listener and onPrepareLayout a shared scrollState,
 * and launches animateParts on the main dispatcher. animateParts walks the parts in display order,
 * suspending on each fade-in, then sets partsShown to true. onPrepareLayout needs
 * scrollState.scope, which onViewCreated assigns, and destroying the view dispatches ROBOT to the
 * parts provider.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TradingRobotFragment(
    val viewModelFactory: ViewModelFactory,
    val robotPartProvider: PartRouter,
    override val binding: FragmentRobotBinding,
    private val dialogsProvider: EventChannel<RobotDialogEvent>,
    private val robotDialogPresenter: DialogsHolder
) : BackStackEntry(binding) {

    /**
     * Shared by the post-queued prepare call, the ScrollChangeListener and onPrepareLayout; its
     * scope stays null until onViewCreated assigns it, so an earlier onPrepareLayout skips the
     * delayed reset through scope?.launch.
     */
    private val scrollState = FlagHolder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val robotViewModel = viewModel!! as TradingRobotViewModel
        // Launched on ApplicationScope instead of a lifecycle scope of this fragment or its view.
        ApplicationScope.launch {
            robotViewModel.loadAppData()
        }
        // Posting defers prepare to a later main-thread message instead of running it inside
        // onViewCreated.
        view.post {
            scrollState.prepare()
        }

        // From the main queue: a part's readiness resumes this inside that part's own transaction,
        // which must end before the next part is added.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            animateParts()
        }

        val dialogEvents = (viewModel!! as TradingRobotViewModel).dialogEvents
        val dialogsOwner = viewLifecycleOwner
        dialogsOwner.lifecycleScope.launch {
            // With CREATED, collection runs until the view is destroyed, so dialog events are
            // collected even while the view is stopped.
            dialogsOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                dialogEvents.collect { robotDialogPresenter.showRobotDialog(it) }
            }
        }

        val scope = lifecycleScope
        val views = binding.views!!
        val scrollView: View = views.mainScrollView
        // The fragment's lifecycleScope, not the view's, runs the delayed flag reset in
        // onPrepareLayout.
        scrollState.scope = scope
        scrollView.setOnScrollChangeListener(
            ScrollChangeListener(scrollState)
        )

        // Both drawables are requested ahead of time at low priority.
        requireContext().load(
            resId = R.drawable.ic_profit_limit_cup,
            priority = LoadPriority.LOW,
        )

        requireContext().load(
            resId = R.drawable.ic_profit_limit_with_activation_moving_cup,
            priority = LoadPriority.LOW
        )

        val bannerVisibilityState = (viewModel!! as TradingRobotViewModel).bannerVisibilityState
        val bannerOwner = viewLifecycleOwner
        bannerOwner.lifecycleScope.launch {
            bannerOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                bannerVisibilityState.collect { dialogsProvider.onBannerState(it) }
            }
        }

        val robotTradingState = (viewModel!! as TradingRobotViewModel).robotTradingState
        val tradingOwner = viewLifecycleOwner
        tradingOwner.lifecycleScope.launch {
            // With RESUMED, collection is cancelled on pause and restarted on resume, so
            // trading-state values are only handled while the screen is resumed.
            tradingOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                robotTradingState.collect { robotDialogPresenter.onRobotTradingState(it) }
            }
        }
    }

    private suspend fun animateParts() {
        val views = binding.views!!
        val visibility = (viewModel!! as TradingRobotViewModel).robotParts.visibility
        // List order is the order parts are shown; activeRobot visibility drives two parts, and
        // dividers pass their separator height as a third argument.
        val parts = listOf(
            ViewVisibilityState(views.bannerPart, visibility.banner, isFirst = true),
            ViewVisibilityState(views.investmentPart, visibility.investment),
            ViewVisibilityState(views.activeRobotInvestmentPart, visibility.activeRobot),
            ViewVisibilityState(views.activeRobotConnectingPart, visibility.activeRobotConnecting),
            ViewVisibilityState(views.activeRobotParametersPart, visibility.activeRobot),
            ViewVisibilityState(views.dividerInvestmentAccount, visibility.dividerInvestmentAccount, getSeparatorHeight()),
            ViewVisibilityState(views.accountSelectionPart, visibility.accountSelection),
            ViewVisibilityState(views.dividerAccountOptions, visibility.dividerAccountOptions, getSeparatorHeight()),
            ViewVisibilityState(views.optionsPart, visibility.options),
            ViewVisibilityState(views.assetsPart, visibility.assets),
            ViewVisibilityState(views.indicatorPart, visibility.indicator),
            ViewVisibilityState(views.strategiesPart, visibility.strategies),
            ViewVisibilityState(
                views.dividerStrategiesRiskManagement,
                visibility.dividerStrategiesRiskManagement,
                getSeparatorHeight()
            ),
            ViewVisibilityState(views.riskManagementPart, visibility.riskManagement),
            ViewVisibilityState(
                views.dividerRiskManagementFooter,
                visibility.dividerRiskManagementFooter,
                getSeparatorHeight()
            ),
            ViewVisibilityState(views.startBtn, visibility.startButton),
            ViewVisibilityState(views.realAccountActivationPart, visibility.realAccountActivation),
            ViewVisibilityState(
                views.dividerRealAccountActivation,
                visibility.dividerRealAccountActivation,
                getSeparatorHeight()
            ),
            ViewVisibilityState(views.footerPart, visibility.footer),
            ViewVisibilityState(views.dividerUnderFooter, visibility.dividerUnderFooter, getSeparatorHeight()),
            ViewVisibilityState(
                views.dividerUnderFooterBig,
                visibility.dividerUnderFooterBig,
                requireView().resources.getDimension(R.dimen.big_separator_height).toInt()
            )
        )

        for (part in parts) {
            val view = part.view
            val visibleStates = part.visibility
            // first() suspends until the visibility flow emits, and fadeInPart suspends until its
            // animation ends, so each part waits for every part before it.
            if (visibleStates.first()) {
                fadeInPart(view)
            } else {
                // hidden parts are still loaded so that they can be shown later
                view.alpha = 0f
                view.visibility = View.GONE
                robotPartProvider.loadPart(view.id, childFragmentManager)
            }

            // The new collection skips its first emission, so only later changes hide the part or
            // fade it in.
            val changes = visibleStates.drop(1)
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    changes.collect { isVisible ->
                        if (isVisible) fadeInPart(view) else view.visibility = View.GONE
                    }
                }
            }
            (viewModel!! as TradingRobotViewModel).screenState.partsShown.setShown(false)
        }

        (viewModel!! as TradingRobotViewModel).screenState.partsShown.setShown(true)
    }

    override fun viewModelLazy() = viewModels<TradingRobotViewModel> { viewModelFactory }

    override fun onPrepareLayout() {
        scrollState.apply {
            // On API 27 or lower the flag is set; it is cleared after twice the animation
            // duration, 2 × 250 ms = 500 ms, whatever the API level.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) flag = true
            scope?.launch {
                delay(animationDuration * 2)
                flag = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When this view is destroyed, the parts registry lets the robot's parts go.
        robotPartProvider.partsProvider.dispatch(PartsType.ROBOT)
    }

    /**
     * getDimension returns pixels as a float, which toInt truncates.
     */
    fun getSeparatorHeight() = requireView().resources.getDimension(R.dimen.separator_height).toInt()

    suspend fun fadeInPart(view: ViewGroup) {
        // Starts false; the animator's end action sets it true, which is what the first { it }
        // call below waits for.
        val shown = MutableStateFlow(false)
        // The part's content is loaded before the container becomes visible, and starts at alpha 0
        // so it fades in from fully transparent.
        robotPartProvider.loadPart(view.id, childFragmentManager)
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .withEndAction {
                shown.value = true
            }
            .setDuration(animationDuration)
            .start()
        // suspends until the fade-in animation has ended
        shown.first { it }
    }

    companion object {
        /**
         * 250 ms is used both for each fade-in and, doubled, for the scroll-flag reset in
         * onPrepareLayout.
         */
        val animationDuration = 250.toDuration(DurationUnit.MILLISECONDS)
    }
}
