package unnamed

import kotlinx.coroutines.flow.stateIn

import com.api.feature.analytics.reporters.ReporterApi

class TraderViewModel(events: LoginFormState, private val reporter: ReporterApi, private val trader: TradingStateCoordinator, isShowValueUseCase: IsShowUseCase, appData: AppDataRepository) : BaseViewModel() {

    val checkedBox0 = events.isAgreementCheckedFlow
    val isShowValue = isShowValueUseCase.readShown().stateIn(ClickableSpanHelper.scopeFor(this), DispatcherSet.cancelHandle, false)
    val checkedBox1 = events.isMarketingCheckedFlow
    /**
     * This reads isShowValue once at construction, when stateIn still holds its initial false, so
     * it starts at 1 and does not follow later changes.
     */
    val hideValue = FlowFactory.create(if (!isShowValue.value) 1 else 0)
    val hideValueState = ChatStateFlow(hideValue)
    val balanceFormatter = BalanceFormatter(appData.isLoading, 14)

    /** The app's data, whose isLoading flag the trading screen switches on (its balance loading state). */
    val loadingState = appData

    /** The user each time their balances come (the trading screen marks the data loaded on each). */
    val appData = appData.currencyState
}
