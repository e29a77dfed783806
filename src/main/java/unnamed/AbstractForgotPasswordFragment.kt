package unnamed

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * An abstract Fragment class for the ForgotPassword screen.
 */
abstract class AbstractForgotPasswordFragment(
    bindingProvider: ForgotPasswordView,
    private val activityOnBackPressedProvider: ActivityOnBackPressedProvider,
) : BaseHintFragment<ForgotPasswordView, EmailStatus, RainbowEvent, Any?, MessageRegistration>(bindingProvider) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var email: String? = null
    private val binding: ForgotPasswordView = bindingProvider
    private val toolbarBackground: Int? = ToolbarDefaults.toolbarBackground

    final override fun toolbarBackgroundResId(): Int? {
        return toolbarBackground
    }

    final override fun onAction(fieldError: EmailStatus) {
        showErrorHint(binding.cardRoot, binding.emailTextInputLayout)
    }

    final override fun setupListeners() {
        super.setupListeners()

        val onBackPressFlow = presenter!!.backPressState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. It stops on STOPPED and starts
            // again on restart, and it ends with the view lifecycle.
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Whether the back-press callback is enabled follows the presenter's latest
                // backPressState value.
                onBackPressFlow.collect { onBackPressedCallback.isEnabled = it }
            }
        }
    }

    final override fun setupClickListener() {
        super.setupClickListener()
        binding.forgotPasswordResetButton.setOnClickListener {
            // The click is posted to clickHandler, so the presenter call runs later and not inside
            // the listener itself.
            clickHandler.post {
                presenter.onClickNext(email = binding.forgotPasswordResetButton.text.toString())
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.inputView.requestFocus()
        setupListeners()
        observeState()

        val configFlow = presenter!!.config
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                configFlow.collect { render(it) }
            }
        }
        // The cast throws if the host activity is not an AppCompatActivity.
        binding.binding!!.forgotPasswordToolbar.setupWithActivity(requireActivity() as AppCompatActivity)
    }

    final override fun bindInputField() {
        // Saves the button label before clearing it, so bindActions can put it back once loading
        // ends.
        email = binding.forgotPasswordResetButton.text.toString()
        binding.binding!!.loadingProgressBar.visibility = View.VISIBLE
        binding.forgotPasswordResetButton.isEnabled = false
        binding.forgotPasswordResetButton.text = ""
    }

    final override fun bindActions() {
        binding.binding!!.loadingProgressBar.visibility = View.GONE
        binding.forgotPasswordResetButton.isEnabled = true
        // If bindInputField has not run, email is null and the label is left as it is.
        email?.let { binding.forgotPasswordResetButton.text = it }
    }
}
