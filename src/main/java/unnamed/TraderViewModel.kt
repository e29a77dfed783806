package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.text.DecimalFormat

import com.api.feature.analytics.reporters.ReporterApi

class TraderViewModel(events: LoginFormState, private val reporter: ReporterApi, private val trader: TradingStateCoordinator, isShowValueUseCase: IsShowUseCase, appData: AppDataRepository) : BaseViewModel() {

    val checkedBox0 = events.isAgreementCheckedFlow
    val isShowValue = isShowValueUseCase.readShown().stateIn(ClickableSpanHelper.scopeFor(this), DispatcherSet.cancelHandle, false)
    val checkedBox1 = events.isMarketingCheckedFlow
    /**
     * This reads isShowValue once at construction, when stateIn still holds its initial false, so
     * it starts at None (the balance's loading ring) and does not follow later changes.
     */
    val hideValue = FlowFactory.create<BalanceVisibility>(if (!isShowValue.value) BalanceVisibility.None else BalanceVisibility.Empty)
    val hideValueState = ChatStateFlow(hideValue)
    val balanceFormatter = BalanceFormatter(appData.isLoading, 14)

    /** The app's data, whose isLoading flag the trading screen switches on (its balance loading state). */
    val loadingState = appData

    /** The user each time their balances come (the trading screen marks the data loaded on each). */
    val appData = appData.currencyState

    /** [checkedBox0], the events provider's first flag, under the name the trading screen's balance reads it by. */
    val eventsFlow get() = checkedBox0

    /** [checkedBox1], the events provider's second flag (set: the balance shows nothing), as the trading screen reads it. */
    val events get() = checkedBox1

    /**
     * The balance of the account in use (the real one while the app data's isEnabled is set, else
     * the demo one) as the trading screen shows it: its currency sign and the amount; "" while no
     * user is logged in.
     */
    val balance: StateFlow<String> = combine(appData.sessionFlow, appData.isEnabled) { user, real ->
        when {
            user == null -> ""
            real -> user.currencySign + DecimalFormat("###,###,##0.00").format(user.realBalance)
            else -> user.demoCurrencySign + DecimalFormat("###,###,##0.00").format(user.demoBalance)
        }
    }.stateIn(ClickableSpanHelper.scopeFor(this), SharingStarted.Eagerly, "")
}

/**
 * What the trading screen's balance area shows (TraderViewModel.hideValueState): [None], the loading
 * ring (no balance yet); [Empty], the balance label.
 */
sealed interface BalanceVisibility {
    object None : BalanceVisibility
    object Empty : BalanceVisibility
}
