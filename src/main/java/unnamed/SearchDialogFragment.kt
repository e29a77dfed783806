/*
 * Bottom sheet dialog for search that gets its FlowHolder from the injected factory and, once the
 * view exists, wires the buttons and the results list to it. State is collected only while the
 * view is started. The results adapter pulls titles, thumbnails, icons and request models from the
 * holder. The search button hides the keyboard, then notifies the holder.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class SearchDialogFragment(
    val viewModelFactory: ViewModelFactory
) : SimpleBindingBottomSheetDialogFragment<FragmentSearchBinding, FlowHolder>() {

    override val bindingInflater = FragmentSearchBinding::inflate

    override fun viewModelLazy(): Lazy<FlowHolder> = viewModels { viewModelFactory }

    fun hideKeyboard() {
        // getSystemService returns null if the service is unavailable; checkNotNull turns that
        // into an IllegalStateException.
        val inputMethodManager = checkNotNull(requireContext().getSystemService<InputMethodManager>()) {
            "The class is not a supported system service."
        }
        inputMethodManager.hideSoftInputFromWindow(
            binding.searchInput.windowToken,
            0
        )
        flowHolder!!.onKeyboardHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stateFlow = flowHolder!!.state
        val owner = viewLifecycleOwner
        // Collect the view model state only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection restarts on each STARTED and is cancelled on STOP; the empty collector
            // discards every value.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { }
            }
        }
        binding.searchInput.setOnClickListener {
        }
        binding.searchButton.setOnClickListener {
            hideKeyboard()
        }
        binding.clearButton.setOnClickListener {
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The bound references capture the current flowHolder now, while the browseSection lambda
        // re-reads it on each call.
        binding.resultsList.adapter = ResultsAdapter(
            flowHolder!!::requestModelFor,
            flowHolder!!::titleFor,
            flowHolder!!::thumbnailUrlFor,
            flowHolder!!::iconTypeFor,
            { flowHolder!!.browseSection(it) }
        )
        // Resizing keeps the sheet visible above the soft keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }
}
