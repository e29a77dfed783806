/*
 * Shows strategy items whose adapter calls back into a view model made by the injected factory,
 * and, once the view exists, collects that view model's state flow within the view's lifecycle.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class StrategySelectionFragment(
    val viewModelFactory: ViewModelFactory
) : RobotRecyclerBottomSheetFragment<StrategyAdapter, StrategySelectionViewModel>() {

    /**
     * Needs viewModel already set; the !! throws if it is still null.
     */
    override fun createAdapter() = StrategyAdapter(
        ViewModelCallback(viewModel!!, 25)
    )

    override val title: String
        get() = getString(R.string.strategy_selection_text)

    override fun provideResult() = viewModels<StrategySelectionViewModel> { viewModelFactory }

    override fun setupView() {
        // Empty: nothing much to do here.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = viewModel!!.stateFlow
        val minState = Lifecycle.State.STARTED
        // Launching in the view lifecycle's scope cancels collection when the view is destroyed.
        val owner = viewLifecycleOwner
        // Collects the view model's flow while the view is at least started.
        owner.lifecycleScope.launch(block = RepeatCollectJob(owner, minState, items, null, this))
    }
}
