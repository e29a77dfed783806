/*
 * Hosts activation parts in child containers: attachPart maps a container's view id to one of four
 * fragments from the coordinator's provider and dispatches it into that container through the
 * child fragment manager. Once the view exists, a view-lifecycle coroutine runs toolbar setup and
 * then the steps lifecycle on the view model's activation controller, and destroying the view
 * releases the activation parts.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PartsHostFragment(
    private val viewModelFactory: ViewModelFactory,
    private val activationPartManager: PartsCoordinator,
) : ViewModelScreenFragment() {

    override val toolbarBackground: Int? = R.color.toolbarBackground

    override val uiStyle = StandardUiStyle.DEFAULT

    override fun createViewModel(): Lazy<PartsViewModel> =
        viewModels { viewModelFactory }

    override val viewModel: PartsViewModel get() = super.viewModel as PartsViewModel

    override fun getState() = FragmentPartsHostBinding::inflate

    suspend fun attachPart(partContainer: FrameLayout) {
        // A container id other than the four listed throws IllegalStateException through error.
        val partFragment = when (partContainer.id) {
            R.id.topStepsContainer -> activationPartManager.partsProvider.activationFragment1
            R.id.bigStoriesContainer -> activationPartManager.partsProvider.activationFragment2
            R.id.stepDescriptionContainer -> activationPartManager.partsProvider.activationFragment3
            R.id.actionButtonContainer -> activationPartManager.partsProvider.activationFragment4
            else -> error("No part with such id was found.")
        }

        activationPartManager.partAttacher.dispatch(partFragment, partContainer.id, childFragmentManager = childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activationPartManager.partsProvider.release(PartsType.ACTIVATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps call starts only after the toolbar call returns, and both are cancelled when
        // the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            activationToolbarSetupLifecycle(viewModel.activationPartController)
            activationStepsLifecycle(viewModel.activationPartController)
        }
    }
}
