/*
 * Shows the presenter's instruction list in a bottom-sheet list. The presenter comes from the
 * injected factory, and the adapter is built with the injected binding factory. Each list the
 * presenter emits replaces the adapter's contents.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class ProfileFragment(
    private val viewModelFactory: ViewModelFactory,
    private val bindingProviderFactory: BindingFactory
) : RobotRecyclerBottomSheetFragment<InstructionAdapter, InstructionListSavePresenter>() {

    override fun provideResult(): Lazy<InstructionListSavePresenter> = viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = viewModel!!.instructionList
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it comes
            // back, so lists only reach the adapter while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (list).collect { requireAdapter().submitList(it) }
            }
        }
    }

    override fun setupView() {}

    override fun createAdapter(): InstructionAdapter {
        return InstructionAdapter(bindingProviderFactory)
    }
}
