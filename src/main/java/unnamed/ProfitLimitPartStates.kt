package unnamed

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/*
 * The robot screen's risk management part (ProfitLimitFragment): the states it renders, the
 * pieces its constructor takes and the limits view model's members it reads and calls.
 */

/** Where the limits part's input focus goes: the maximum profit's field, the loss limit's, or neither. */
enum class LimitAction { PROFIT, LOSS, CLEAR }

/**
 * One of the limits view model's states as the part draws it: [value] handed to the part's
 * renderer [LimitSwitchAction] of [type] (0 the profit switch, 1 the profit's stop amount, 2 its
 * value, 3-5 the same for the loss limit, 6 the input focus).
 */
class LimitRendering(val type: Int, val value: Any) {
    /** Draws the state into [binding], the view of the part it belongs to. */
    suspend fun render(binding: LimitBinding) = coroutineScope {
        LimitSwitchAction(this, binding.root.findFragment<ProfitLimitFragment>(), binding, type).emit(value)
    }
}

/**
 * The limits' currency (the selected account's code, the view model's limitStatusHolder): until it
 * is known the profit row shimmers (ProfitLimitShimmerUseCase starts it); once known the row shows.
 */
fun String?.render(binding: LimitBinding) {
    listOf(binding.profitLimitShimmerLayout, binding.profitLimitShimmerBottomSubTitle).forEach {
        if (isNullOrEmpty()) it.showShimmer(true) else it.hideShimmer()
    }
}

/** The limits part's current binding, for the part's helpers (its shimmer). */
class ProfitLimitBindingProvider {
    var binding: LimitBinding? = null
        private set

    /** The part's view is (re)created: its binding. */
    fun bind(binding: ViewBinding) {
        this.binding = binding as LimitBinding
    }
}

/** Starts the profit row's shimmers on the part's bound view, until the limits' currency is known (String?.render). */
class ProfitLimitShimmerUseCase(private val bindingProvider: ProfitLimitBindingProvider) {
    suspend operator fun invoke() {
        val binding = bindingProvider.binding ?: return
        binding.profitLimitShimmerLayout.showShimmer(true)
        binding.profitLimitShimmerBottomSubTitle.showShimmer(true)
    }
}

/** The amount on a number's whole units (fractions dropped), as the limits' stop amounts are shown. */
object AmountConverter {
    fun convert(value: Double): Int = value.toInt()
}

/** Sets [text] into [view] unless it shows it already (a field being typed in keeps its cursor). */
fun setText(view: TextView, text: CharSequence) {
    if (view.text.toString() != text.toString()) view.text = text
}

/**
 * The trading pause's sheet ([open]: the robot reached its profit limit): the profit-limit-with-
 * activation dialog the app's registry holds (as RobotTradingNavigator opens it), over [fragment]'s
 * screen, unless it is open already.
 */
fun BottomSheetDialogCreator.show(fragment: Fragment, open: Boolean) {
    if (!open) return
    val tag = ScreenName.PROFIT_LIMIT_WITH_ACTIVATION_BOTTOM_SHEET.value
    val manager = fragment.parentFragmentManager
    val sheet = registry.getFragment(ProfitLimitWithActivationDialog::class.java, tag).dialog
    if (sheet.isAdded || manager.findFragmentByTag(tag) != null) return
    sheet.show(manager, tag)
}

/** The maximum profit's row: its stop amount (renderer 1) and its value (2). */
val LossProfitLimitPopupViewModel.profitLimitState: Flow<LimitRendering>
    get() = merge(topUpAmountState.map { LimitRendering(1, it) }, maxProfitValueState.map { LimitRendering(2, it) })

/** The loss limit's row: its stop amount (renderer 4) and its value (5). */
val LossProfitLimitPopupViewModel.lossLimitState: Flow<LimitRendering>
    get() = merge(topDownAmountState.map { LimitRendering(4, it) }, maxLossValueState.map { LimitRendering(5, it) })

/** The maximum profit's switch (renderer 0: on/off, may be used, its cover). */
val LossProfitLimitPopupViewModel.primaryButtonState: Flow<LimitRendering>
    get() = maxProfitState.map { LimitRendering(0, it) }

/** The loss limit's switch (renderer 3). */
val LossProfitLimitPopupViewModel.secondaryButtonState: Flow<LimitRendering>
    get() = maxLossState.map { LimitRendering(3, it) }

/** The input focus the view model offers (renderer 6: LimitAction). */
val LossProfitLimitPopupViewModel.pendingValueHolder: Flow<LimitRendering>
    get() = focusOffers.map { LimitRendering(6, it) }

/** The trading pause's flag: each true opens its sheet. */
val LossProfitLimitPopupViewModel.pendingFlagHolder: Flow<Boolean>
    get() = pauseTradingFlag

/** Neither limit field keeps the focus (the keyboard's enter/done/next, close, save). */
suspend fun LossProfitLimitPopupViewModel.clearFocusOffers() {
    focusOffers.emit(LimitAction.CLEAR)
}

/**
 * The loss limit's field changed: its amount (a positive number; another text is not stored) kept
 * by the loss-limit use case for the account in use, unless it is the one shown already.
 */
suspend fun LossProfitLimitPopupViewModel.onLossLimitInput(text: String) {
    val amount = text.toDoubleOrNull() ?: return
    if (amount <= 0 || amount == maxLossValueStateHolder.value.value) return
    val useCase = lossLimitUseCase
    val key = if (accountModeSelectionUseCase.accountMode.value == AccountMode.REAL) useCase.realValueKey else useCase.demoValueKey
    useCase.preferencesRepository.update(key) { amount }
}

/** The maximum profit's field changed: its amount kept by the profit-limit use case, as [onLossLimitInput]. */
suspend fun LossProfitLimitPopupViewModel.onProfitLimitInput(text: String) {
    val amount = text.toDoubleOrNull() ?: return
    if (amount <= 0 || amount == maxProfitValueStateHolder.value.value) return
    val useCase = profitLimitUseCase
    val key = if (accountModeSelectionUseCase.accountMode.value == AccountMode.REAL) useCase.realValueKeyApi else useCase.demoValueKeyApi
    useCase.preferencesRepository.update(key) { amount }
}

/** The primary action: the real account's activation (the limits' one action, the locked popup's button). */
fun LossProfitLimitPopupViewModel.onPrimaryActionClicked() = trackEventPlaceCall(EventPlaceCall.ACCOUNT_ACTIVATION)

/** The secondary action: the limit popups (checkLimitPopups). */
fun LossProfitLimitPopupViewModel.onSecondaryActionClicked() = checkLimitPopups()

/** Close: editing ends, neither field keeps the focus. */
fun LossProfitLimitPopupViewModel.onCloseClicked() {
    launchInScope { clearFocusOffers() }
}

/** Save: the fields' amounts are kept as typed, so editing ends (neither field keeps the focus). */
fun LossProfitLimitPopupViewModel.onSaveClicked() {
    launchInScope { clearFocusOffers() }
}

/** A limit's amount submitted as text: the maximum profit's, or the loss limit's when [loss] (onProfitLimitInput / onLossLimitInput). */
suspend fun LossProfitLimitPopupViewModel.setValue(value: String, loss: Boolean = false) {
    if (loss) onLossLimitInput(value) else onProfitLimitInput(value)
}
