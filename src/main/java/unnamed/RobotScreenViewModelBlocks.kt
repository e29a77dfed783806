package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * RobotScreenViewModel's loaders (loadData), each running in the view model's scope until it is
 * cleared.
 */

/** The selected account mode: the account cards (accountModeFlow) mark it, and the robot screen shows what it calls for (updateBannerState). */
class LoadAccountMode(private val viewModel: RobotScreenViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        viewModel.accountModeSelectionUseCase.accountModeFlow().collect { mode ->
            viewModel.accountModeFlow.value = AccountSelectionCards.of(viewModel.appData.sessionFlow.value, mode)
            with(viewModel) { mode.updateBannerState() }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * The session's user: the footer's button (accountModelFlow) and the cards' balances
 * (accountModeFlow); once the user has both a real and a demo balance id the part stops scrolling
 * to its start (accountSelectionEnabledFlow, as the first commit's UserAccountsCollector sets it).
 */
class LaunchContinuation(private val viewModel: RobotScreenViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        viewModel.appData.sessionFlow.collect { user ->
            viewModel.accountModelFlow.value = AccountSelectionFooterModel.of(user)
            viewModel.accountModeFlow.value = AccountSelectionCards.of(user, viewModel.accountModeSelectionUseCase.get())
            if (user != null && user.realBalanceId != 0L && user.demoBalanceId != 0L) {
                viewModel.accountSelectionEnabledFlow.value = false
            }
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/**
 * The account's balance with its currency sign (refreshAccountName), read again whenever the
 * session's user (whose balances each bet changes) or the selected mode changes.
 */
class ObserveCurrencySign(private val viewModel: RobotScreenViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        combine(
            viewModel.appData.sessionFlow.filterNotNull(),
            viewModel.accountModeSelectionUseCase.accountModeFlow()
        ) { _, _ -> }.collect { viewModel.refreshAccountName() }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
