/*
 * Bottom sheet of selectable times: picks in the adapter go to callbacks.setTime, and values from
 * callbacks.settings, collected while the view is at least started, go to setCurrentTime.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

class TimeSettingsFragment(
    private val viewModelFactory: ViewModelFactory,
    private val timeItemResourcesProvider: TimeItemResourcesProvider,
    private val bindingFactory: BindingFactory
) :
    RobotRecyclerBottomSheetFragment<TimeSelectionAdapter, TimeSettingsViewModel>() {

    override fun createAdapter(): TimeSelectionAdapter {
        return TimeSelectionAdapter(
            bindingFactory,
            timeItemResourcesProvider,
            callbacks::setTime
        )
    }
    override fun setupView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it stops with the view, and null values are
        // skipped.
        callbacks.settings.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) { str->
            str?.let { setCurrentTime(it) }
        }
    }

    override fun provideResult(): Lazy<TimeSettingsViewModel> {
        // viewModels scopes the view model to this fragment and builds it with the injected
        // factory.
        return viewModels<TimeSettingsViewModel> { viewModelFactory }
    }

    /**
     * getString needs the fragment to be attached to a context.
     */
    override val title: String
        get() = getString(StringResources.bot_settings_trading_time)

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createDividerDecoration(): DividerDecoration? {
        return null
    }
}
