/*
 * Fragment that gets its StateViewModel through the injected factory. It passes each emitted state
 * to render via the view lifecycle owner and forwards button clicks to the view model.
 */
package unnamed

import androidx.fragment.app.viewModels

class StateFragment(private val viewModelFactory: ViewModelFactory) : ViewModelFragment<StateViewModel, FragmentStateBinding>() {
    override val currentState: FragmentState = FragmentState.INITIAL

    override val viewModelDelegate: Lazy<StateViewModel>
        get() = viewModels<StateViewModel> {
            viewModelFactory.getFactoryFragment(this)
        }

    override fun observeState() {
        val state = viewModel!!.state
        viewLifecycleOwner.launchWhenStartedOptimized(state) {
            render(it)
        }
        binding.button.setOnClickListener {
            viewModel!!.onClick()
        }
    }
}
