/*
 * Renders the activation header (step number, title, progress image and progress texts), each fed
 * by a view-model flow collected in the view's lifecycle scope. When the experiment flag is on,
 * the progress image stretches to fill its bounds and the progress panels are hidden.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ActivationStepsFragment(
    private val viewModelFactory: ViewModelFactory,
    val disableNotOurAccountExperiment: DisableNotOurAccountExperiment,
) : ViewModelFragment<ActivationViewModel, ActivationTopStepsPartBinding>() {

    override val bindingState = ActivationTopStepsPartBindingInflater

    override fun createViewModel() = viewModels<ActivationViewModel>(
        factoryProducer = { viewModelFactory }
    )

    override fun observeViewModel(): Unit {
        val stepsState = viewModel!!.stepsState
        val stepsOwner = viewLifecycleOwner
        stepsOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there, so a stopped view gets no updates.
            stepsOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stepsState.onEach {
                    binding?.let { progressBinding ->
                        val index = it.ordinal
                        // Ordinals are zero-based, so ordinal 0 is shown as step 1.
                        progressBinding.currentStep.text = getString(R.string.activation_step_title, index.plus(1).toString())
                        progressBinding.title.text = it.transactionTitle
                    }
                }.collect()
            }
        }

        val progressState = viewModel!!.progressState
        val progressOwner = viewLifecycleOwner
        progressOwner.lifecycleScope.launch {
            progressOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                progressState.onEach {
                   // A null progress changes nothing, so the image and texts set earlier stay in
                   // place.
                   it?.let { progress ->
                        binding.progressImage.setImageResource(progress.progressBar)
                        binding.progressLayout.texts.adapter = ProgressAdapter.withItems(progress.progressTextItems)
                   }

                }.collect()
            }
        }
        // The flag is checked once, when observation starts, so a later change to it has no effect
        // here.
        if (disableNotOurAccountExperiment.isEnabled()) {
            binding.progressImage.scaleType = ImageView.ScaleType.FIT_XY
            binding.activationTopStepsSecondToThirdProgress.visibility = View.GONE
            binding.progressLayout.root.visibility = View.GONE
        }
    }
}
