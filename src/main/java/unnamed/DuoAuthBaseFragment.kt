/*
 * Base screen for a two-factor code step: it wires the binding's back button, verify button and
 * code field to a DuoAuthViewModel. It leaves the back action and the step after verification to
 * subclasses. onViewCreated subscribes to the code, pendingRequest, scope and loading flows, each
 * driving one part of the UI, and writes every edit of the field back into code. Between onStart
 * and onStop the fragment holds the activity's back handler through the shared
 * ActivityOnBackPressedProvider.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

abstract class DuoAuthBaseFragment(
    private val bindingProvider: DuoAuthBindingProvider,
    private val onBackPressedProvider: ActivityOnBackPressedProvider,
) : BackStackEntry(
    bindingProvider
) {

    /** The two-factor view model the subclass gives (its createViewModel lazy). */
    override val viewModel: DuoAuthViewModel?
        get() = super.viewModel as DuoAuthViewModel?

    /** The screen's back step (the back button and the hardware back). */
    abstract fun finishAuthorization()

    /** Runs when the two-factor step needs no code any more (the view model's [DuoAuthViewModel.scope]). */
    abstract fun afterScope()

    /**
     * Final, so subclasses cannot skip this wiring; they take part only through
     * finishAuthorization and afterScope. The view model must be non-null by now, or viewModel!!
     * throws.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingProvider.binding!!.duoAuthBackButton.setOnClickListener { finishAuthorization() }
        bindingProvider.binding!!.duoAuthVerifyButton.setOnClickListener { viewModel!!.onVerifyClick() }
        val duoAuthViewModel = viewModel!!
        // Verify is enabled only for a non-empty code made entirely of digits: "482913" enables
        // it, while "48a9" and "" disable it.
        duoAuthViewModel.code.collectWithLifecycle(this) { code ->
            bindingProvider.binding!!.duoAuthVerifyButton.isEnabled =
                code.isNotEmpty() && code.all { c -> c.isDigit() }
        }
        // Compared with true, so both null and false leave the focus as it is.
        duoAuthViewModel.pendingRequest.collectWithLifecycle(this) { pendingRequest ->
            if (pendingRequest == true) {
                bindingProvider.binding!!.duoAuthEditText.clearFocus()
            }
        }
        // The emitted value is ignored; each emission calls afterScope once.
        duoAuthViewModel.scope.collectWithLifecycle(this) {
            afterScope()
        }
        // The progress view and the verify button swap visibility, so verify cannot be tapped
        // while loading is true.
        duoAuthViewModel.loading.collectWithLifecycle(this) { loading ->
            with(bindingProvider.binding!!) {
                duoAuthProgressView.isVisible = loading
                if (loading) {
                    duoAuthEditText.clearFocus()
                }
                duoAuthVerifyButton.isVisible = !loading
            }
        }
        bindingProvider.binding!!.duoAuthEditText.doOnTextChange { bindingProvider.binding!!.duoAuthWarning.gone() }
        // The typed code goes to the view model (the layout's two-way binding of the code is lost).
        bindingProvider.binding!!.duoAuthEditText.doOnTextChange { duoAuthViewModel.code.value = bindingProvider.binding!!.duoAuthEditText.text.toString() }
        bindingProvider.binding!!.duoAuthEditText.doOnFocusChange { hasFocus ->
            bindingProvider.binding!!.duoAuthEditText.bottomLineVisible = hasFocus
        }
    }

    /**
     * The handler is set on every start and cleared on every stop, so hardware back reaches
     * finishAuthorization only while this fragment is started.
     */
    override fun onStart() {
        super.onStart()
        registerOnBackPressed()
    }

    override fun onStop() {
        unregisterOnBackPressed()
        super.onStop()
    }

    fun registerOnBackPressed() {
        onBackPressedProvider.onBackPressed = ::finishAuthorization
    }

    fun unregisterOnBackPressed() {
        // Clears the handler whatever it currently holds.
        onBackPressedProvider.onBackPressed = null
    }
}
