/*
 * Base screen for one input field and one action button, driven by a HintViewModel. Typed text
 * goes to setText, and both button clicks and view-state restoration call refresh. observeState
 * collects the view model's email status, error visibility, hint events and action-enabled flows
 * while the view lifecycle is at least STARTED. Subclasses decide how each email status, error
 * toggle and loading state appears. Every view-model access casts viewModel to HintViewModel, so
 * it throws if viewModel is null or of another type.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle

abstract class BaseHintFragment(
    open val bindingProvider: HintBindingProvider
) : BackStackEntry(bindingProvider) {

    abstract fun onAction(email: EmailStatus)

    abstract fun showInputError()

    abstract fun hideInputError()

    /** The screen's work started: its input and action wait (the loading shown). */
    abstract fun bindInputField()

    /** The screen's work ended: its input and action are back. */
    abstract fun bindActions()

    /** The view model's work state: running, [bindInputField]; done, [bindActions]. */
    fun render(loading: Boolean) {
        if (loading) bindInputField() else bindActions()
    }

    /**
     * Posting defers the focus request to the field's message queue instead of requesting it
     * during the current call.
     */
    open fun showHint() {
        val view = bindingProvider.inputField()
        view.post { view.requestFocus() }
    }

    open fun setupListeners() {
        setupFocusListener()
        observeTextChanges()
        setupClickListener()
    }

    open fun setupFocusListener() {
        // Gaining focus clears any shown error; losing focus leaves the error state as it is.
        bindingProvider.inputField().onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) hideInputError()
        }
    }

    open fun observeTextChanges() {
        bindingProvider.inputField().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit pushes the whole current text to the view model, so it always holds the
            // latest field content.
            override fun afterTextChanged(s: Editable?) {
                (viewModel!! as HintViewModel).setText(s.toString())
            }
        })
    }

    open fun setupClickListener() {
        bindingProvider.actionButton().setOnClickListener {
            (viewModel!! as HintViewModel).refresh()
        }
    }

    /**
     * Clearing the text on detach keeps a stale value from surviving in the view model after the
     * screen leaves.
     */
    final override fun onDetach() {
        super.onDetach()
        (viewModel!! as HintViewModel).setText("")
    }

    /**
     * Starts four independent collectors on the view lifecycle scope. Each is cancelled below
     * STARTED and restarted on return, so call this once per view, after viewLifecycleOwner
     * exists. Calling it again adds duplicate collectors.
     */
    open fun observeState() {
        val hintViewModel = viewModel!! as HintViewModel
        val emailStatus = hintViewModel.emailStatus
        val minActiveState = LifecycleState.STARTED
        val statusOwner = viewLifecycleOwner
        statusOwner.lifecycleScope.launch {
            statusOwner.repeatOnLifecycle(minActiveState) {
                emailStatus.collect { onAction(it) }
            }
        }
        val errorVisible = hintViewModel.errorVisible
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(minActiveState) {
                // true shows the input error and false hides it, mirroring the flow's latest
                // value.
                errorVisible.collect { visible -> if (visible) showInputError() else hideInputError() }
            }
        }
        val hintEvents = hintViewModel.hintEvents
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(minActiveState) {
                hintEvents.collect { showHint() }
            }
        }
        val actionEnabled = (viewModel!! as HintViewModel).actionEnabled
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(minActiveState) {
                actionEnabled.collect { bindingProvider.actionButton().isEnabled = it }
            }
        }
    }

    /**
     * Refreshes after restored view state is applied, so the view model acts on the restored field
     * content.
     */
    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (viewModel!! as HintViewModel).refresh()
    }

    fun showErrorHint(hint: View, inputLayout: TextInputLayout) {
        // Stops any animation still running on the hint before the new fade starts.
        hint.animate().cancel()
        hint.fadeShow(resources.longAnimDuration)

        // A blank error puts the layout into its error state without visible text
        inputLayout.error = " "
        // Only when the layout has exactly two children is the second one hidden; with any other
        // count nothing is hidden.
        if (inputLayout.childCount == 2) {
            inputLayout.getChildAt(1).visibility = View.GONE
        }
        // After waiting the same duration used for the fade, forces the hint VISIBLE on the
        // fragment's lifecycleScope, so the wait is cancelled if that scope ends.
        lifecycleScope.launch {
            delay(resources.longAnimDuration)
            hint.visibility = View.VISIBLE
        }
    }

    fun hideErrorHint(hint: View, inputLayout: TextInputLayout) {
        hint.animate().cancel()
        hint.fadeHide(duration = resources.longAnimDuration)
        // Turning error off clears the blank error that showErrorHint set.
        inputLayout.isErrorEnabled = false
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
