package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

class VpnInstructionFragment(
    val viewModelFactory: ViewModelFactory
) : ViewModelFragment<RobotChartPresenter, RobotInfoBinding>() {
    override fun createViewModel() = viewModels<RobotChartPresenter> {
        viewModelFactory
    }

    override val initialState = RobotInfoBinding::inflate

    override fun onViewCreated() {
        with(binding) {
            // Collectors are tied to the view lifecycle and run only while STARTED, so renders
            // stop when the view is stopped and never touch a destroyed binding.
            viewModel.taskFlow.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
                renderTask(it)
            }
            viewModel.chatState.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
                renderChat(it)
            }
            viewModel.accountModeFlow.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
                // requireContext is called inside the collector, where the fragment is attached
                // because collection follows the view lifecycle.
                renderAccountMode(it, requireContext())
            }
            viewModel.stepper.collectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
                renderStepper(it, requireContext())
            }
        }

        // Any emission from chatFlow makes the close request (closeScreen); the emitted value itself is ignored.
        viewModel.chatFlow.collectIn(
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            viewModel.closeScreen()
        }

        // The button (the active robot's stop_the_robot) and the toolbar both make the close request.
        binding.downloadVpnButton.setOnClickListener { viewModel.closeScreen() }
        binding.toolbar.root.setOnClickListener { viewModel.closeScreen() }
    }
}
