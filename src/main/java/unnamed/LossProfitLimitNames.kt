package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/** The place an analytics event is sent from, under the name the limits view model reports by. */
typealias EventPlaceCall = ChatTarget

/** A screen event's properties (the place it was sent from), as the limits view model builds them. */
typealias PlaceCallParams = ScreenEventParams

/** The account-activation screen, which the limits view model opens after reporting its show event. */
fun ScreensProvider.currentEvent(): FragmentKey = screen(ScreenName.ACTIVATION.value)

/** A view model whose observers its screen starts (startObservers), as the limits view model declares itself. */
interface ObserverStarter {
    fun startObservers()
}

/** A state's read-only view ([ChatStateFlow]) under the name the limits view model wraps its holders by. */
typealias ReadOnlyChatStateFlow<T> = ChatStateFlow<T>

/** A channel's values as a flow its readers can only collect (each value to one collector). */
fun <T> ReadOnlyEventFlow(channel: Channel<T>): Flow<T> = channel.receiveAsFlow()

/** The account a limit's amount belongs to: the real or the demo balance. */
enum class BalanceType { REAL, DEMO }

/**
 * A limit's switch as the limits screen draws it: [checked] the limit is on; [locked] it may be
 * used (the "not activated" cover is shown over the switch otherwise).
 */
data class LimitToggleState(val checked: Boolean = false, val locked: Boolean = false)

/** The limits screen's renderer (LimitSwitchAction) names a switch's state so. */
typealias SwitchState = LimitToggleState

/**
 * A limit's amount as the limits screen shows it: [value] in the amount field (whole units),
 * [amount] in the currency field, [enabled] whether both may be edited (the limit is on).
 */
data class LimitValueState(val value: Double = 0.0, val amount: Double = 0.0, val enabled: Boolean = false)

/** The limits view model's view-pager bottom-sheet data (none of its members is read there). */
class ViewPagerBottomSheetDataProvider

/** The risk-management changes' use cases as the limits view model takes them (none of its members is read there). */
class RiskManagementChangeUseCaseApi

/**
 * The profit/loss limit popup's local experiment: like the app's other local experiments
 * (LocalExperiment) it is on; [isPopupEnabled] its "setting locked" popup, on as well.
 */
class LossProfitLimitPopupExperiment : FeatureFlagBase() {
    override fun isEnabled(): Boolean = true
    fun isPopupEnabled(): Boolean = true
}

/** The signed-in user as the limits view model reads the app data ([AppDataRepository.sessionFlow]). */
val AppDataRepository.dataFlow get() = sessionFlow

/** [flow] as a plain flow to map (the limits view model's currency flows start from it). */
fun <T> FlowOperators.observe(flow: Flow<T>): Flow<T> = flow

/**
 * The limits view model's mappings, [index] picks one:
 * - 10: the user's demo-account currency code;
 * - 11: the user's real-account currency code;
 * - 12: the selected account's currency code (empty when none yet), the currency the limits are set in.
 * Another index throws.
 */
@Suppress("FunctionName")
fun LimitFlowMapper(source: Flow<*>, index: Int): Flow<String?> = when (index) {
    10 -> source.map { (it as CommonUser?)?.demoCurrencyCode }
    11 -> source.map { (it as CommonUser?)?.currencyCode }
    12 -> source.map { (it as String?).orEmpty() }
    else -> throw IllegalArgumentException("No limit flow mapping for index $index")
}

/** The limits view model's combined flows. */
object LimitStatusFlows {
    /** The demo value or the [real] one, whichever account [accountModeSelectionUseCase] has selected. */
    fun <T> create(demo: Flow<T>, real: Flow<T>, accountModeSelectionUseCase: AccountModeSelectionUseCase, appData: AppDataRepository): Flow<T> =
        demo.combineWithAccountMode(real, accountModeSelectionUseCase, appData)
}
