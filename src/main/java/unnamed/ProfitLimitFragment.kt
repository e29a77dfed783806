/*
 * Drives a screen for editing loss and profit limits. setupViews binds the layout, starts the
 * shimmer use case and puts input filters on the amount field. It then wires click, switch and
 * text listeners that forward user actions to ProfitLimitViewModel. Each view-model state stream
 * is collected under repeatOnLifecycle(STARTED) on the view lifecycle and rendered into the
 * LimitBinding, so rendering pauses while the view is stopped and resumes on restart. Switch
 * states go through setSwitchEnabled, the pending-flag stream opens a bottom sheet, and tapping an
 * input calls focusInput to make it editable and raise the keyboard.
 */
package unnamed

import android.text.InputFilter
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.launch

/**
 * Dependencies come in through the constructor; viewModelFactory is the one provideViewModel hands
 * to viewModels to build the view model lazily.
 */
class ProfitLimitFragment(
    val viewModelFactory: ViewModelFactory,
    private val bottomSheetDialogCreator: BottomSheetDialogCreator,
    private val profitLimitBindingProvider: ProfitLimitBindingProvider,
    private val profitLimitShimmerUseCase: ProfitLimitShimmerUseCase
) : LimitPartFragment<ProfitLimitViewModel>() {

    private val loadState = RiskManagementBindingInflater

    override fun getLoadState(): RiskManagementBindingInflater = loadState

    override fun setupViews() {
        (getBinding() as LimitBinding).lossLimitGroup.isVisible = !viewModel!!.lossLimitRemoved

        profitLimitBindingProvider.bind(getBinding())

        // This launches in the fragment's own lifecycleScope, not the view's, so the shimmer work
        // outlives a view recreation and ends only with the fragment.
        lifecycleScope.launch {
            profitLimitShimmerUseCase()
        }

        with(getBinding() as LimitBinding) {
            // Only amountInput gets these filters; limitInput keeps whatever filters the layout
            // gives it.
            amountInput.filters = arrayOf<InputFilter>(
                ModeInputFilter(0),
                DecimalInputFilter(0L, 3)
            )

            val limitStatus = viewModel!!.limitStatusHolder
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    // The block starts when the view reaches STARTED, is cancelled on STOPPED and
                    // starts again on the next STARTED, so collection never touches a stopped
                    // view.
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // this@with is the LimitBinding receiver, so render draws into the binding
                        // rather than into the coroutine scope.
                        limitStatus.collect { it.render(this@with) }
                    }
                }
            }
        }

        with(getBinding() as LimitBinding) {
            amountInput.setOnClickListener {
                focusInput((getBinding() as LimitBinding).amountInput)
            }

            primaryButton.setOnClickListener {
                viewModel!!.onPrimaryActionClicked()
            }

            limitInput.setOnClickListener {
                focusInput((getBinding() as LimitBinding).limitInput)
            }

            secondaryButton.setOnClickListener {
                viewModel!!.onSecondaryActionClicked()
            }

            closeButton.setOnClickListener {
                viewModel!!.onCloseClicked()
            }

            saveButton.setOnClickListener {
                viewModel!!.onSaveClicked()
            }
        }

        with(getBinding() as LimitBinding) {
            // Every stream gets its own coroutine, so a collector that suspends does not hold up
            // rendering of the others.
            val lossLimitState = viewModel!!.lossLimitState
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        lossLimitState.collect { it.render(this@with) }
                    }
                }
            }

            val profitLimitState = viewModel!!.profitLimitState
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        profitLimitState.collect { it.render(this@with) }
                    }
                }
            }

            val lossSwitchState = viewModel!!.lossSwitchState
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        lossSwitchState.collect { setSwitchEnabled(lossSwitch, it) }
                    }
                }
            }

            val profitSwitchState = viewModel!!.profitSwitchState
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        profitSwitchState.collect { setSwitchEnabled(profitSwitch, it) }
                    }
                }
            }

            val primaryButtonState = viewModel!!.primaryButtonState
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        primaryButtonState.collect { it.render(this@with) }
                    }
                }
            }

            val secondaryButtonState = viewModel!!.secondaryButtonState
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        secondaryButtonState.collect { it.render(this@with) }
                    }
                }
            }

            val pendingValue = viewModel!!.pendingValueHolder
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        pendingValue.collect { it.render(this@with) }
                    }
                }
            }

            val pendingFlag = viewModel!!.pendingFlagHolder
            viewLifecycleOwner.let { owner ->
                owner.lifecycleScope.launch {
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Each emitted value opens a sheet hosted by this fragment; a flow that
                        // replays its latest value to new collectors would show it again after
                        // every restart.
                        pendingFlag.collect { bottomSheetDialogCreator.show(this@ProfitLimitFragment, it) }
                    }
                }
            }
        }

        with(getBinding() as LimitBinding) {
            // The first argument tells the view model which switch changed: 0 for lossSwitch and 1
            // for profitSwitch.
            lossSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel!!.onLimitsSwitchClicked(0, isChecked)
            }

            profitSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel!!.onLimitsSwitchClicked(1, isChecked)
            }
        }

        with(getBinding() as LimitBinding) {
            // Returning false leaves the action unconsumed, so the platform's default IME handling
            // still runs after handleEditorAction.
            amountInput.setOnEditorActionListener { _, actionId, event ->
                handleEditorAction(actionId, event)
                false
            }

            amountInput.setOnFocusChangeListener { _, hasFocus ->
                amountInput.gravity = if (hasFocus) Gravity.CENTER_VERTICAL else (Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            }

            // Tied to viewLifecycleOwner's lifecycleScope, so this collector ends with the view
            // and each recreation of the view starts a single new one.
            viewLifecycleOwner.lifecycleScope.launch {
                // Text typed into amountInput is reported as the loss limit, one call for every
                // change.
                amountInput.textChanges()
                    .collect { viewModel!!.onLossLimitInput(it.toString()) }
            }

            limitInput.setOnEditorActionListener { _, actionId, event ->
                handleEditorAction(actionId, event)
                false
            }

            limitInput.setOnFocusChangeListener { _, hasFocus ->
                limitInput.gravity = if (hasFocus) Gravity.CENTER_VERTICAL else (Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Text typed into limitInput is reported as the profit limit.
                limitInput.textChanges()
                    .collect { viewModel!!.onProfitLimitInput(it.toString()) }
            }
        }
    }

    /**
     * The view model is scoped to this fragment and is created on first access through
     * viewModelFactory.
     */
    override fun provideViewModel(): Lazy<ProfitLimitViewModel> =
        viewModels { viewModelFactory }

    // Enter key or the IME "done"/"next" action submits the input.
    fun handleEditorAction(actionId: Int, event: KeyEvent?) {
        // For IME actions the event is usually null, so the safe call makes the Enter check false
        // and the actionId checks decide.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_NEXT
        ) {
            val limitViewModel = viewModel!!
            // clearFocusOffers is invoked through the view model's launchInScope rather than
            // called directly from the UI thread.
            limitViewModel.launchInScope { limitViewModel.clearFocusOffers() }
        }
    }

    internal fun setSwitchEnabled(switch: MaterialSwitch, enabled: Boolean) {
        switch.isEnabled = enabled
        switch.isEnabled = enabled
        // A disabled switch is drawn at 40% opacity; clickable and focusable follow the same flag,
        // so it ignores taps and focus traversal.
        switch.alpha = if (enabled) 1.0f else 0.4f
        switch.isClickable = enabled
        switch.isFocusable = enabled
    }

    // Makes the input editable and opens the soft keyboard for it.
    internal fun focusInput(input: EditText) {
        // The focus flags are set first because requestFocus returns false for a view that cannot
        // take focus, and then no keyboard is shown.
        input.isClickable = false
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        if (input.requestFocus()) {
            val context = requireContext()
            // getSystemService can return null, and error turns that case into an
            // IllegalStateException.
            val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
                ?: error("The class is not a supported system service.")
            // SHOW_IMPLICIT asks for the keyboard as a response to the user's tap rather than
            // forcing it open.
            inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
