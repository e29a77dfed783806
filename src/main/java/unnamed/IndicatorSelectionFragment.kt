package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom sheet listing indicators; parameter edits, resets and title changes are forwarded to the
 * IndicatorController, whose state feeds the list.
 */
internal class IndicatorSelectionFragment(
    private val viewModelFactory: ViewModelFactory,
    private val bindingFactory: BindingFactory,
) :
    RobotRecyclerBottomSheetFragment<DialogStateListHolder, DialogItem, IndicatorController>() {

    override fun createViewModel(): Lazy<IndicatorController> {
        return viewModels<IndicatorController> { viewModelFactory }
    }

    override fun setupView() {
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return IndicatorSelectionAdapter(
            bindingsFactory = bindingFactory,
            parameterListener = (callbacks::onIndicatorParameterChanged)::invoke,
            parameterResetListener = (callbacks::onParameterResetClicked)::invoke,
            titleChangedListeners = (callbacks::onTitleChanged)::invoke,
        )
    }

    override fun getTitle(): String = getString(R.string.indicator_selection_text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = callbacks.state
        // Collection runs only while the view lifecycle is at least STARTED, so list updates stop
        // when the view is stopped and never outlive the view.
        flow.collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
            action = { list ->
                adapter.submitList(list)
            }
        )
    }
}
