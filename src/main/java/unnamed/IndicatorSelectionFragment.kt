/*
 * Shows a bottom-sheet list of indicators, forwards row, details and edit clicks to callbacks, and
 * refreshes the rows by submitting each list emitted by callbacks.state to the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

internal class IndicatorSelectionFragment(
    private val viewModelFactory: ViewModelFactory,
    private val bindingFactory: BindingFactory,
) :
    RobotRecyclerBottomSheetFragment<IndicatorSelectionAdapter, IndicatorController>() {

    override fun provideResult(): Lazy<IndicatorController> {
        // The view model comes from the injected factory and is scoped to this fragment, so it
        // outlives configuration changes.
        return viewModels<IndicatorController> { viewModelFactory }
    }

    override fun setupView() {
    }

    override fun createAdapter(): IndicatorSelectionAdapter {
        return IndicatorSelectionAdapter(
            bindingProviderFactory = bindingFactory,
            onClick = callbacks::onIndicatorClicked,
            onShowDetailsClick = callbacks::onShowDetailsClicked,
            onEditClick = callbacks::onEditClicked,
        )
    }

    override val title: String get() = getString(R.string.indicator_selection_text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = callbacks.state
        // Bound to the view's lifecycle owner rather than the fragment's, so lists reach only the
        // current view's adapter.
        flow.collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
            action = { list ->
                requireAdapter().submitList(list)
            }
        )
    }
}
