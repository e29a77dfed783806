/*
 * Shows an activation step card through the account main info binding, backed by an
 * ActivationPresenter that the injected factory supplies. observeViewModel first routes card and
 * copy clicks to the presenter. It then starts collectors tied to the view lifecycle. The step
 * list toggles the card's visibility, activation state payloads are copied to the clipboard, step
 * state fills the card's texts, image and progress, and the data and warning flows together toggle
 * the warning icon. Each collector runs only while the view is at least STARTED.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ActivationStepFragment(
    val viewModelFactory: ViewModelFactory,
    val clipboardService: ClipboardService
) : ViewModelFragment<ActivationPresenter, AccountMainInfoPartBinding>() {

    override val inflater = AccountMainInfoPartInflater

    companion object {
        /**
         * Refills the whole card from one state, so every emission replaces what was shown before.
         */
        fun bindStepState(fragment: ActivationStepFragment, state: ActivationStepState) {
            fragment.viewBinding.apply {
                accountMainInfoIndicatorIcon.setDrawable(R.drawable.ic_warning_small)
                card.title.text = state.title
                card.subtitle.text = state.subtitle
                card.description.text = state.description
                card.mainInfoActivationStepImage.setImage(state.image)
                card.mainInfoActivationStepProgress.apply {
                    // Progress is taken as a percentage of the bar's max, for example 40 with max
                    // 1000 gives 400. Doing the math in Double keeps 40 / 100 from becoming zero.
                    progress = (state.progress.toDouble() / 100 * max).toInt()
                }
            }
        }
    }

    override fun observeViewModel() {
        viewBinding.apply {
            card.root.setOnClickListener {
                // The view model must already be set when the card is clicked, or the !! throws.
                viewModel!!.onPerformActionClicked()
            }

            copyButton.setOnClickListener {
                viewModel!!.onCopyClicked()
            }
        }
        // The binding is captured once so the collectors below all update the same views.
        val binding = viewBinding

        val steps = viewModel!!.steps
        val stepsOwner = viewLifecycleOwner
        stepsOwner.lifecycleScope.launch {
            stepsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                steps.collect {
                    // The card is hidden while the step list is empty.
                    binding.card.root.isVisible = it.isNotEmpty()
                }
            }
        }

        val activationState = viewModel!!.activationState
        val activationStateOwner = viewLifecycleOwner
        activationStateOwner.lifecycleScope.launch {
            activationStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activationState.collect { payload ->
                    clipboardService.copyToClipboard(payload)
                }
            }
        }

        val stateFlow = viewModel!!.stateFlow
        val stateFlowOwner = viewLifecycleOwner
        stateFlowOwner.lifecycleScope.launch {
            stateFlowOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    bindStepState(this@ActivationStepFragment, it)
                }
            }
        }

        // combine emits only after both flows have emitted at least once. After that, a change in
        // either flow updates the icon.
        combine(viewModel!!.dataFlow, viewModel!!.warningFlow) { count, hasWarning ->
            binding.accountMainInfoIndicatorIcon.isVisible = hasWarning
            count
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun createViewModelLazy(): Lazy<ViewModel> {
        // viewModels creates the presenter lazily through the factory and scopes it to this
        // fragment.
        return viewModels<ActivationPresenter> { viewModelFactory }
    }
}
