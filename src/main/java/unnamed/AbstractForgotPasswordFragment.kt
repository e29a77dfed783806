/*
 * Drives the forgot-password screen: the subclass supplies the view model, and once the view
 * exists the fragment focuses the input and wires its listeners. While the view is at least
 * STARTED, it renders each config value and holds back presses whenever the view model's
 * back-press flag is true. A reset click sends the typed text to onClickNext. bindInputField and
 * bindActions switch the button between a loading state and its saved label.
 */
package unnamed

import android.os.Bundle
import android.view.View

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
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
) : BaseHintFragment(bindingProvider) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var email: String? = null
    /**
     * The same object handed to the base class, kept here to reach the screen's views directly.
     */
    private val screenViews: ForgotPasswordView = bindingProvider
    final override val toolbarBackground: Int? = Colors.toolbarBackground

    /** The reset button's clicks run on the main thread's next turn. */
    private val clickHandler = Handler(Looper.getMainLooper())

    /** While enabled, back presses are held (nothing happens on back). */
    private val onBackPressedCallback = object {
        var isEnabled: Boolean = false
            set(value) {
                field = value
                // An empty lambda swallows the press, and null clears the provider's handler once
                // the flag turns false.
                activityOnBackPressedProvider.onBackPressed = if (value) ({}) else null
            }
    }

    /** The screen's presenter (the forgot-password view model) as the subclass gives it. */
    abstract fun providePresenter(): Lazy<ForgotPasswordViewModel>

    final override fun createViewModel(): Lazy<ViewModel>? = providePresenter()

    /**
     * Cast of the base class's viewModel; a null value makes every presenter!! call below throw.
     */
    val presenter: ForgotPasswordViewModel?
        get() = viewModel as ForgotPasswordViewModel?

    fun toolbarBackgroundResId(): Int? {
        return toolbarBackground
    }

    /**
     * Shows the hint on the card and e-mail layout for any status, without reading fieldError.
     */
    final override fun onAction(fieldError: EmailStatus) {
        showErrorHint(screenViews.cardRoot, screenViews.emailTextInputLayout)
    }

    final override fun setupListeners() {
        super.setupListeners()

        val onBackPressFlow = presenter!!.backPressState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it;
            // meanwhile the flag keeps its last value.
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                onBackPressFlow.collect { onBackPressedCallback.isEnabled = it }
            }
        }
    }

    final override fun setupClickListener() {
        super.setupClickListener()
        screenViews.forgotPasswordResetButton.setOnClickListener {
            // Posting defers the call until the click dispatch returns, so the text is read at
            // that later moment.
            clickHandler.post {
                presenter!!.onClickNext(email = screenViews.forgetPassEditText.text.toString())
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenViews.inputField().requestFocus()
        setupListeners()
        observeState()

        val configFlow = presenter!!.config
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Collection follows the view's lifecycle rather than the fragment's, so it stops
                // when the view is destroyed.
                configFlow.collect { render(it) }
            }
        }
        // Throws if binding is null or the host activity is not an AppCompatActivity.
        screenViews.binding!!.forgotPasswordToolbar.setupWithActivity(requireActivity() as AppCompatActivity)
    }

    /** The field's error: the e-mail layout in its error state. */
    override fun showInputError() {
        // A single space puts the layout in its error state without a readable message.
        screenViews.emailTextInputLayout.error = " "
    }

    override fun hideInputError() {
        hideErrorHint(screenViews.cardRoot, screenViews.emailTextInputLayout)
    }

    final override fun bindInputField() {
        // Saves the button's current label so bindActions can put it back once loading ends.
        email = screenViews.forgotPasswordResetButton.text.toString()
        screenViews.binding!!.loadingProgressBar.visibility = View.VISIBLE
        screenViews.forgotPasswordResetButton.isEnabled = false
        screenViews.forgotPasswordResetButton.text = ""
    }

    final override fun bindActions() {
        screenViews.binding!!.loadingProgressBar.visibility = View.GONE
        screenViews.forgotPasswordResetButton.isEnabled = true
        // If bindInputField never ran, email is null and the label stays as it is.
        email?.let { screenViews.forgotPasswordResetButton.text = it }
    }
}
