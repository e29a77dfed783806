package unnamed

import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Base registration fragment that shows the password rules hint
 */
abstract class BaseRegistrationFragment(
    override val bindingProvider: RegistrationBindingProvider,
    private val resourcesProvider: PlatformProvider,
) : BaseHintFragment(bindingProvider) {

    val registrationArgs by lazy { requireArguments() }

    /**
     * The hint takes the screen's attention, so the password field gives up focus and its focus
     * listener won't immediately replace the hint.
     */
    final override fun showHint() {
        super.showHint()
        bindingProvider.passwordInput.clearFocus()
    }

    final override fun setupFocusListener() {
        super.setupFocusListener()
        bindingProvider.passwordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showMinLengthHint()
            }
        }
    }

    final override fun observeTextChanges() {
        super.observeTextChanges()
        // Every edit re-shows the length rule, so a hint replaced elsewhere returns as soon as the
        // user types.
        bindingProvider.passwordInput.addTextChangedListener(afterTextChanged = {
            // The form's password is the field's text (the form checks and sends it).
            (viewModel!! as RegistrationViewModel).onPasswordChanged(it.toString())
            showMinLengthHint()
        })
    }

    override fun observeState() {
        // Throws if the view model is unset or is not a RegistrationViewModel, so subclasses must
        // supply one before state is observed.
        val registrationViewModel = viewModel!! as RegistrationViewModel
        super.observeState()

        val emailTextState = registrationViewModel.emailTextState
        val textOwner = viewLifecycleOwner
        // Each flow gets its own coroutine because collect suspends; collecting sequentially would
        // starve the later flows.
        textOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, replaying current values into
            // a recreated view.
            textOwner.repeatOnLifecycle(LifecycleState.STARTED) {
                emailTextState.collect { emailText ->
                    // The field's own typing comes back here: setting the same text again would
                    // move the cursor to the start while the user types.
                    if (bindingProvider.emailInput.text.toString() != emailText) bindingProvider.emailInput.setText(emailText)
                }
            }
        }

        val emailValidState = registrationViewModel.emailValidState
        val validOwner = viewLifecycleOwner
        validOwner.lifecycleScope.launch {
            validOwner.repeatOnLifecycle(LifecycleState.STARTED) {
                // Emptiness and focus are read at emission time, so the input state reflects the
                // field as it is when validity changes.
                emailValidState.collect { isValid ->
                    val inputState = resolveInputState(
                        valid = isValid,
                        empty = bindingProvider.emailInput.text.isNullOrEmpty(),
                        focused = bindingProvider.emailInput.hasFocus(),
                    )
                    updateInputState(inputState)
                }
            }
        }

        val emailErrorState = registrationViewModel.emailErrorState
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(LifecycleState.STARTED) {
                emailErrorState.collect {
                    bindingProvider.emailLayout.error = it
                }
            }
        }
    }

    /** The e-mail field's error (none of the registration forms gives its own): the error hint over the field. */
    override fun showInputError() {
        showErrorHint(bindingProvider.hintView(), bindingProvider.inputLayout())
    }

    override fun hideInputError() {
        hideErrorHint(bindingProvider.hintView(), bindingProvider.inputLayout())
    }

    // Shows the minimum password length rule in the hint view.
    open fun showMinLengthHint() {
        with(bindingProvider) {
            hintView.text = getString(
                StringResources.password_rules_rule_1,
                resourcesProvider.passwordMinLength().toString()
            )
        }
    }
}
