/*
 * Holds the state of the profit and loss limits screen and starts the coroutines that work on it.
 * Each limit has a toggle flow, a value flow and a currency-amount flow. For each limit, the value
 * and amount flows are combined into one eagerly shared EnabledCurrencyNumber flow.
 * checkLimitPopups gates a popup coroutine and a locked-setting dialog behind two experiment
 * checks. trackEventPlaceCall reports analytics before it navigates, and startObservers launches
 * ten coroutines.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The profit/loss limits screen's view model under the name ProfitLimitFragment and its listeners use. */
typealias ProfitLimitViewModel = LossProfitLimitPopupViewModel

/**
 * The constructor takes collaborators only. lossLimitRemovedLocalExperiment is not kept as a
 * field; it is read once, when lossLimitRemoved is initialized.
 */
class LossProfitLimitPopupViewModel constructor(
  private val callbacks: ScreenNavigator,
  private val events: EventsFlowsProvider,
  val appData: AppDataRepository,
  private val reporter: ReporterApi,
  private val dialogsProvider: EventChannel<RobotDialogEvent>,
  private val robotBottomSheetDialogsDataFactory: RobotBottomSheetDialogsDataFactory,
  private val viewPagerBottomSheetDataProvider: ViewPagerBottomSheetDataProvider,
  private val riskManagementChangeUseCaseApi: RiskManagementChangeUseCaseApi,
  val tradingDefaultsProvider: TradingDefaultsProvider,
  lossLimitRemovedLocalExperiment: LossLimitRemovedLocalExperiment,
  private val lossProfitLimitPopupLocalExperiment: LossProfitLimitPopupExperiment,
  val accountModeSelectionUseCase: AccountModeSelectionUseCase,
  val profitLimitUseCase: ProfitLimitUseCase,
  val lossLimitUseCase: LossLimitUseCase,
) : ViewModelBase(),
  ObserverStarter {

  // The int argument selects which mapping the shared mapper applies
  val limitStatusHolder = LimitFlowMapper(
    LimitStatusFlows.create(
      LimitFlowMapper(FlowOperators.observe(appData.dataFlow), 10),
      LimitFlowMapper(FlowOperators.observe(appData.dataFlow), 11),
      accountModeSelectionUseCase,
      appData,
    ),
    12,
  )

  /**
   * These holders must stay declared above stateFlowB and stateFlowE. Kotlin runs property
   * initializers from top to bottom, and the combine calls read the holders as they run.
   */
  val maxProfitStateHolder = MutableStateFlow(
    LimitToggleState()
  )
  /**
   * Exposes the holder as read-only. Writes still go through the public maxProfitStateHolder.
   */
  val maxProfitState = ReadOnlyChatStateFlow(maxProfitStateHolder)
  /**
   * Each StateFlow already has a value, so combine emits at once and the EnabledCurrencyNumber()
   * default is replaced straight away. For example, an enabled value v with a topUp amount in USD
   * makes stateFlowB hold EnabledCurrencyNumber(true, USD, v).
   */
  val maxProfitValueStateHolder = MutableStateFlow(
    LimitValueState()
  )
  val maxProfitValueState = ReadOnlyChatStateFlow(maxProfitValueStateHolder)
  /**
   * Supplies only its currencyCode to stateFlowB; the amount held here is not used there.
   */
  val topUpAmountStateHolder = MutableStateFlow(
    CurrencyAmount()
  )
  val topUpAmountState = ReadOnlyChatStateFlow(topUpAmountStateHolder)

  val maxLossStateHolder = MutableStateFlow(
    LimitToggleState()
  )
  val maxLossState = ReadOnlyChatStateFlow(maxLossStateHolder)
  /**
   * Feeds stateFlowE its enabled flag and value, as maxProfitValueStateHolder does for stateFlowB.
   */
  val maxLossValueStateHolder = MutableStateFlow(
    LimitValueState()
  )
  val maxLossValueState = ReadOnlyChatStateFlow(maxLossValueStateHolder)
  /**
   * Supplies only its currencyCode to stateFlowE, as topUpAmountStateHolder does for stateFlowB.
   */
  val topDownAmountStateHolder = MutableStateFlow(
    CurrencyAmount()
  )
  val topDownAmountState = ReadOnlyChatStateFlow(topDownAmountStateHolder)

  /** The maximum profit's amount, whether it may be edited and its currency (the value its field's focus listener submits). */
  val stateFlowB = combine(maxProfitValueStateHolder, topUpAmountStateHolder) { value, amount ->
    EnabledCurrencyNumber(value.enabled, amount.currencyCode, value.value)
  }.stateIn(scope, SharingStarted.Eagerly, EnabledCurrencyNumber())

  /** The loss limit's amount, as [stateFlowB]. */
  val stateFlowE = combine(maxLossValueStateHolder, topDownAmountStateHolder) { value, amount ->
    EnabledCurrencyNumber(value.enabled, amount.currencyCode, value.value)
  }.stateIn(scope, SharingStarted.Eagerly, EnabledCurrencyNumber())

  /**
   * Carries pairs of a balance type and an amount. Callers reach it through
   * pauseTradingValueEvents.
   */
  val pauseTradingValue = ChannelFactory.create<Pair<BalanceType, CurrencyAmount>>()
  val pauseTradingValueEvents = ReadOnlyEventFlow(pauseTradingValue)
  val pauseTradingFlag = ReadOnlyEventFlow(ChannelFactory.create<Boolean>())
  /** The input focus offered to the limits part's fields (its renderer 6; clearFocusOffers). */
  val focusOffers = MutableSharedFlow<LimitAction>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val applyValueToChartA = ChannelFactory.create<Boolean>()
  val applyValueToChartB = ChannelFactory.create<Boolean>()
  /**
   * Read once when the view model is built, so a later change in the experiment only shows in a
   * new instance.
   */
  val lossLimitRemoved = lossLimitRemovedLocalExperiment.isEnabled()

  /**
   * The two experiment checks are independent: one call may start the coroutine, the dialog, both
   * or neither.
   */
  fun checkLimitPopups() {
    if (lossProfitLimitPopupLocalExperiment.isEnabled()) {
      CoroutineLauncher.launch(
        this,
        LimitPopupCoroutine(this, null)
      )
    }

    if (lossProfitLimitPopupLocalExperiment.isPopupEnabled()) {
      val showController = ShowMaxProfitSettingLockedEvent(
        ActionSpec(
          this@LossProfitLimitPopupViewModel,
          2
        )
      )
      dialogsProvider.trySend(showController)
    }
  }

  fun trackEventPlaceCall(eventPlaceCall: EventPlaceCall) {
    // The report is sent before navigation, with the place-call's value as its parameter.
    reporter.report(
      AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW,
      PlaceCallParams(eventPlaceCall.value)
    )

    with(callbacks) {
      // The screens are whatever screensProvider's current event holds at the time of the call.
      val safeScreens = screensProvider.currentEvent()
      // The activation screen opens over the current ones (the container is not cleared).
      router.navigate(safeScreens, false)
    }
  }

  /**
   * Each call launches a new set of ten coroutines. Nothing here checks for ones already running,
   * so a second call would start a second collector of each kind.
   */
  override fun startObservers() {
    CoroutineLauncher.launch(
      this,
      LimitFlowCollector(this, null)
    )

    CoroutineLauncher.launch(
      this,
      TradingOptionsSuspendLambda(this, null)
    )

    CoroutineLauncher.launch(
      this,
      ChartStartLambda2(this, null)
    )

    CoroutineLauncher.launch(
      this,
      ShownStoriesCollector(this, null)
    )

    CoroutineLauncher.launch(
      this,
      PopupCoroutine(this, null)
    )

    CoroutineLauncher.launch(
      this,
      DataLoadCoroutine(this, null)
    )

    CoroutineLauncher.launch(
      this,
      LaunchJobBlock(this, null)
    )

    CoroutineLauncher.launch(
      this,
      SessionCoroutine(this, null)
    )

    // These last two run in the scope that ClickableSpanHelper.scopeOf returns for this view
    // model, not through launch(this, ...) like the eight above.
    CoroutineLauncher.launchInScope(
      ClickableSpanHelper.scopeOf(this),
      block = DialogCoroutine(this, null)
    )

    CoroutineLauncher.launchInScope(
      ClickableSpanHelper.scopeOf(this),
      block = CollectorSuspendLambda(this, null)
    )
  }
}

/** The activity's view-model factory keys the profit/loss limits screen's view model (ProfitLimitFragment's) under this name. */
typealias QuotaViewModel = LossProfitLimitPopupViewModel
