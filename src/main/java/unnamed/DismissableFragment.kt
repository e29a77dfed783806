/*
 * Shows the supplied binding's root view as a fragment and keeps the repository's processing flag
 * set while that view exists. It also takes over the activity's back handler while shown. On
 * dismissal it restores the earlier handler and pops the back stack.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

class DismissableFragment(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val activityOnBackPressedProvider: ActivityOnBackPressedProvider,
    private val binding: CaptchaBinding,
    private val appDataRepository: AppDataRepository,
    private val onCreateCallback: (DismissableFragment) -> Unit,
    private val dismissCallback: (() -> Unit)?
) : ScreenFragment() {
    private val tag = DismissableFragment::class.simpleName.toString()
    /**
     * This is the handler captured in onViewCreated. It stays null until then, so dismissing
     * earlier sets the activity's handler to null.
     */
    private var savedBackCallback: (() -> Unit)? = null

    fun dismissSafely() {
        dismissCallback?.invoke()
        // Restore the back handler that was active before this fragment was shown
        activityOnBackPressedProvider.onBackPressed = savedBackCallback
        // Any exception from popBackStack is swallowed, so the callback and the handler restore
        // above still take effect even if popping fails.
        try {
            fragmentManager.popBackStack()
        } catch (e: Exception) { /* empty */
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        appDataRepository.isProcessing.value = true
        return binding.root
    }

    override fun onDestroyView() {
        // This pairs with onCreateView, so the flag is true only while this fragment's view
        // exists.
        appDataRepository.isProcessing.value = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the back handler is swapped.
        onCreateCallback(this)
        val activityOnBackPressedProvider = activityOnBackPressedProvider
        // Remember the current back handler and route back presses to this fragment
        savedBackCallback = activityOnBackPressedProvider.onBackPressed
        activityOnBackPressedProvider.onBackPressed = {
            dismissSafely()
        }
    }
}
