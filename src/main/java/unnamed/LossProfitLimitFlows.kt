package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/*
 * The limits view model's (LossProfitLimitPopupViewModel's) jobs, which it launches as
 * `X(viewModel, null)` (the second argument, a completion, unused).
 */

@Suppress("UNCHECKED_CAST")
private fun job(block: suspend CoroutineScope.() -> Unit): Function2<CoroutineScope, Continuation<Any?>, Any?> =
    block as Function2<CoroutineScope, Continuation<Any?>, Any?>

/** The screen's limits, read as TradingSettingsProvider reads them (switch, amount, currency of the selected account). */
private fun LossProfitLimitPopupViewModel.settings() = TradingSettingsProvider(
    appData, tradingDefaultsProvider, accountModeSelectionUseCase, profitLimitUseCase, lossLimitUseCase
)

/** A limit's state drawn into its switch, amount and currency holders; the switch may be used on the real account only. */
private suspend fun LossProfitLimitPopupViewModel.render(
    limits: Flow<TradingLimitState>,
    switch: kotlinx.coroutines.flow.MutableStateFlow<LimitToggleState>,
    value: kotlinx.coroutines.flow.MutableStateFlow<LimitValueState>,
    amount: kotlinx.coroutines.flow.MutableStateFlow<CurrencyAmount>,
) {
    combine(limits, appData.isEnabled) { limit, real -> limit to real }.collect { (limit, real) ->
        switch.value = LimitToggleState(checked = limit.isEnabled, locked = real)
        value.value = LimitValueState(limit.limit, limit.limit, enabled = limit.isEnabled)
        amount.value = CurrencyAmount(limit.limit, limit.currencyCode.orEmpty())
    }
}

/** The profit limit's switch, amount and the amount the robot stops at. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LimitFlowCollector(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    viewModel.render(viewModel.settings().profitLimitState, viewModel.maxProfitStateHolder, viewModel.maxProfitValueStateHolder, viewModel.topUpAmountStateHolder)
}

/** The loss limit's switch, amount and the amount the robot stops at (not shown while the loss limit is removed). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TradingOptionsSuspendLambda(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    if (!viewModel.lossLimitRemoved) {
        viewModel.render(viewModel.settings().lossLimitState, viewModel.maxLossStateHolder, viewModel.maxLossValueStateHolder, viewModel.topDownAmountStateHolder)
    }
}

/**
 * The profit switch as the screen sets it (applyValueToChartA): stored under the profit limit's
 * switch key (the app's one preferences store, which the loss limit's use case holds too).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChartStartLambda2(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    val preferences = viewModel.lossLimitUseCase.preferencesRepository
    viewModel.applyValueToChartA.consumeAsFlow().collect { on ->
        preferences.update(IsEnabledKeyApi()) { on }
    }
}

/** The loss switch as the screen sets it (applyValueToChartB): stored. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShownStoriesCollector(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    val useCase = viewModel.lossLimitUseCase
    viewModel.applyValueToChartB.consumeAsFlow().collect { on ->
        useCase.preferencesRepository.update(useCase.isEnabledKeyApi) { on }
    }
}

/** The profit limit's amount, while the limit is on, sent with its account: trading pauses when it is reached. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PopupCoroutine(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    combine(viewModel.topUpAmountStateHolder, viewModel.maxProfitStateHolder, viewModel.appData.isEnabled) { amount, switch, real ->
        Triple(amount, switch.checked, real)
    }.distinctUntilChanged().collect { (amount, on, real) ->
        if (on) viewModel.pauseTradingValue.send((if (real) BalanceType.REAL else BalanceType.DEMO) to amount)
    }
}

/** The screen loads: the stored profit switch is set from the account in use (ProfitLimitUseCase.process). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DataLoadCoroutine(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    viewModel.profitLimitUseCase.process(ProfitLimitSource.MAIN)
}

/** The limits' currency (the selected account's) kept in the two amounts the robot stops at. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LaunchJobBlock(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    viewModel.limitStatusHolder.collect { code ->
        viewModel.topUpAmountStateHolder.update { it.copy(currencyCode = code.orEmpty()) }
        viewModel.topDownAmountStateHolder.update { it.copy(currencyCode = code.orEmpty()) }
    }
}

/** Another user signs in: the stored profit switch set again from the account in use (ProfitLimitUseCase.process). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SessionCoroutine(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    viewModel.appData.sessionFlow.distinctUntilChanged { a, b -> a?.id == b?.id }.collect {
        viewModel.profitLimitUseCase.process(ProfitLimitSource.MAIN)
    }
}

/** The loss limit's amount, while the limit is on, sent with its account: trading pauses when it is reached. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DialogCoroutine(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    if (viewModel.lossLimitRemoved) return@job
    combine(viewModel.topDownAmountStateHolder, viewModel.maxLossStateHolder, viewModel.appData.isEnabled) { amount, switch, real ->
        Triple(amount, switch.checked, real)
    }.distinctUntilChanged().collect { (amount, on, real) ->
        if (on) viewModel.pauseTradingValue.send((if (real) BalanceType.REAL else BalanceType.DEMO) to amount)
    }
}

/** Another account selected (demo or real): the stored profit switch set again from the account in use. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CollectorSuspendLambda(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    viewModel.accountModeSelectionUseCase.accountMode.collect {
        viewModel.profitLimitUseCase.process(ProfitLimitSource.MAIN)
    }
}

/** The limit popup (checkLimitPopups, its experiment on): the profit limit's first state, shown locked on the demo account. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LimitPopupCoroutine(viewModel: LossProfitLimitPopupViewModel, completion: Any?) = job {
    val limit = viewModel.settings().profitLimitState.first()
    viewModel.maxProfitStateHolder.value = LimitToggleState(checked = limit.isEnabled, locked = viewModel.appData.isEnabled.value)
}

/** The limits view model's button actions, [action] picks one: 2, the locked popup's button, opens the account's activation. */
@Suppress("FunctionName")
fun ActionSpec(viewModel: LossProfitLimitPopupViewModel, action: Int): () -> Unit = when (action) {
    2 -> { { viewModel.trackEventPlaceCall(EventPlaceCall.ACCOUNT_ACTIVATION) } }
    else -> throw IllegalArgumentException("No limits action $action")
}
