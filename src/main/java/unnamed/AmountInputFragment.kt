/*
 * Sets up an amount-entry screen: the amount field, step buttons, confirm button and time card are
 * wired to handlers, and view-model flows drive the labels, currency, lock overlay and field
 * content. Each flow except the amount flow is collected with observeAndFlowIn and a STARTED
 * state. The amount field starts unfocusable and regains touch focus only when tapped. Any text
 * already in the field is pushed to the view model at the end of setup. Each resume restarts the
 * view model's countdown.
 */
package unnamed

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Fragment for displaying and handling amount input.
 */
class AmountInputFragment(
    resourceProvider: ResourceProvider,
    private val viewModelFactory: ViewModelFactory
) : ViewModelFragment<AmountInputViewModel, FragmentAmountBinding>() {

    private val uiState = AmountBindingFactory

    override fun setUpViews() {
        // Assigning the array replaces any filters already on the field with one ModeInputFilter
        // built with 1.
        binding().amountValueEditText.filters = arrayOf(ModeInputFilter(1))

        with(binding()) {
            decreaseButton.setOnClickListener(this@AmountInputFragment::onDecreaseAmount)
            increaseButton.setOnClickListener(this@AmountInputFragment::onIncreaseAmount)
            // Tapping the field makes it editable again
            amountValueEditText.setOnClickListener {
                amountValueEditText.isFocusableInTouchMode = true
                amountValueEditText.requestFocus()
            }
            confirmButton.setOnClickListener(this@AmountInputFragment::onConfirmClicked)
            // The time card opens the trading-time sheet and shows the robot's bet time
            timeValueContainer.setOnClickListener(ClickListener(this@AmountInputFragment, 2))
            viewModel.betTime.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
                // inWholeSeconds truncates, so a bet time of 90.7 seconds is formatted as 90.
                timeValue.text = formatDuration(requireContext(), it.inWholeSeconds)
            }
        }

        with(binding()) {
            viewModel.sessionKey.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) { sessionKey ->
                setExpectedSessionKey(sessionKey)
            }
            viewModel.labelProvider.label.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) { label ->
                amountLabelTextView.text = label
            }
            viewModel.flow.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) { flow ->
                if (flow is TradingOptionsSingleSelectionFlow.Expired) {
                    showLockedOverlay()
                }
            }
            viewModel.stateFlow.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
                handleStateFlowContent()
            }
            // filterNotNull drops nulls, so updateTextField runs only when the remaining time is
            // exactly 0; other values change nothing here.
            viewModel.timeRemaining.filterNotNull().observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) { remainingTime ->
                if (remainingTime == 0L) {
                    updateTextField()
                }
            }
            viewModel.preferredCurrencyFlow.observeAndFlowIn(viewLifecycleOwner, Lifecycle.State.STARTED) { currency ->
                updateCurrency(currency)
            }
        }

        with(binding()) {
            amountValueEditText.setOnEditorActionListener(this@AmountInputFragment::onEditorAction)
            amountValueEditText.setOnFocusChangeListener(this@AmountInputFragment::onFocusChange)

            // Collected on the view lifecycle without a STARTED gate, so amount updates also
            // arrive while the fragment is stopped.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.amountFlow.collect { amount ->
                    handleAmountCollect(amount)
                }
            }
        }

        with(binding()) {
            // This runs after all collectors are registered, and an empty field is never sent to
            // updateAmount.
            val amount = amountValueEditText.text.toString()
            if (!amount.isNullOrEmpty()) {
                viewModel.updateAmount(amount)
            }
        }

        // The field ends setup unfocused and not focusable, so it cannot take focus until the
        // click listener above re-enables focus in touch mode.
        with(binding().amountValueEditText) {
            clearFocus()
            isClickable = true
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once, so the countdown is launched again each time the
        // fragment comes back.
        viewModel.launchCountdown()
    }

    /**
     * The view model is scoped to this fragment and built through the injected factory.
     */
    override fun viewModelLazy(): Lazy<AmountInputViewModel> =
        viewModels<AmountInputViewModel> { viewModelFactory }

    override fun provideUiState(): TradingOptionsBindingFactory = uiState
}
