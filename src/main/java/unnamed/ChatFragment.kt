/*
 * Runs a screen built from TradingIndicatorBinding. onViewReady puts two IndicatorClickListener
 * instances, tagged 0 and 1, on header views, then starts three collectors that receive the view
 * lifecycle owner, the STARTED state, one IndicatorsViewModel flow and this fragment. The view
 * model comes lazily from the injected factory, and onViewReady reads it with !!.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

class ChatFragment(val viewModelFactory: ViewModelFactory) : ViewModelScreenFragment() {

    override fun getState() = TradingIndicatorBindingInflater

    override fun onViewReady() {
        (binding as TradingIndicatorBinding).header.secondaryView
            .setOnClickListener(IndicatorClickListener(this, 0))
        ((binding as TradingIndicatorBinding).header.detailView as ShimmerFrameLayout)
            .setOnClickListener(IndicatorClickListener(this, 1))
        // Every collector is launched in the view lifecycle scope with STARTED as its lifecycle state.
        val activeState = Lifecycle.State.STARTED
        // The cast throws a ClassCastException if the factory yields any view model other than
        // IndicatorsViewModel.
        val indicatorState = (viewModel!! as IndicatorsViewModel).indicatorState
        // Tying the scope to viewLifecycleOwner cancels these collectors when the view is
        // destroyed, even if the fragment survives.
        val indicatorOwner = viewLifecycleOwner
        indicatorOwner.lifecycleScope.launch(
            block = IndicatorStateCollector(indicatorOwner, activeState, indicatorState, null, this)
        )
        val robotLoadingFlow = (viewModel!! as IndicatorsViewModel).robotLoadingFlow
        val robotLoadingOwner = viewLifecycleOwner
        robotLoadingOwner.lifecycleScope.launch(
            block = RobotLoadingCollector(robotLoadingOwner, activeState, robotLoadingFlow, null, this)
        )
        val loadingFlow = (viewModel!! as IndicatorsViewModel).loadingFlow
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch(
            block = LoadingCollector(loadingOwner, activeState, loadingFlow, null, this)
        )
    }

    override fun createViewModel(): Lazy<IndicatorsViewModel> =
        viewModels<IndicatorsViewModel> { viewModelFactory }
}
