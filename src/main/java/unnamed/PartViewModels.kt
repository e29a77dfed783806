package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emptyFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.time.Duration

/*
 * The concrete view models of the parts whose fragments ask the activity's view-model factory for
 * an abstract class (ActivationViewModel, StateViewModel, StoryViewModel,
 * AmountInputViewModel): no first-commit class holds their members under another name, so each is
 * the plainest form of what its fragment reads. The factory keys each by the abstract class.
 */

/** The activation step the top steps part shows: its [ordinal] (StepCount's) and its title. */
data class CurrentActivationStep(override val ordinal: Int, override val transactionTitle: CharSequence) : ActivationTopStep

/**
 * The activation screen's top steps part (ActivationStepsFragment): the step to take now, as
 * ActivationStepsViewModel reads the account's activation state (the first step until the account
 * is activated, then the second), titled by its text with the app's name (as the unavailable-trading
 * part shows it). The progress image keeps the layout's (no progress is given).
 */
class ActivationTopStepsViewModel(
    appData: AppDataRepository,
    steps: ActivationStepConfig,
    private val resources: ResourceProvider,
) : ActivationViewModel() {
    override val stepsState: Flow<ActivationTopStep> = appData.stateB.filterNotNull().map {
        val step = (if (it.isActivated) steps.secondStepPair else steps.firstStepPair).firstStep
        CurrentActivationStep(
            step.stepCount.ordinal,
            resources.getString(step.descriptionItemTextResId, resources.getString(MR.strings.app_name)),
        )
    }

    override val progressState: Flow<ActivationStepsProgress?> = flowOf(null)
}

/**
 * The activation screen's action button (StateFragment): "Activate" until the account is activated,
 * then "Deposit"; a tap opens the deposit (reported as the account activation's way to the deposit
 * page, as AccountActivationRoutine reports it).
 */
class ActivationActionViewModel(
    appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val depositScreens: DepositScreenStarter,
) : StateViewModel() {
    override val state: Flow<ButtonState> = appData.stateB.filterNotNull().map {
        ButtonState(
            isEnabled = true,
            isActivated = true,
            isClickable = true,
            textRes = if (it.isActivated) StringResources.deposit_text else StringResources.activate_text,
            colorRes = null,
        )
    }

    override fun onClick() {
        reporter.report(AnalyticsEvent.SCREEN_WV_DEPOSIT, ScreenParams(TrackingScreen.ACCOUNT_ACTIVATION.value))
        viewModelScope.launch { depositScreens.trackDepositScreens() }
    }
}

/** The activation screen's step description (StoryViewFragment): nothing to load, so its story is complete. */
class StepDescriptionViewModel : StoryViewModel() {
    override val story: Flow<StoryState> = MutableStateFlow(StoryState.Complete)
}

/**
 * The robot's trading options amount (AmountInputFragment): the robot's start amount of the current
 * account mode (the stored one, else the trading limit, capped at the balance: AmountLimitProvider),
 * shown again when the mode or the stored amount changes; an amount typed goes to the first
 * commit's StartAmountCoordinator, which stores it for the mode (DemoAmountUseCase,
 * TradingRealAmountPreference) held to the deal limits and the balance (MaxAmountCalculator), and
 * has the field shown again when it capped what was typed. Its label is the
 * robot's amount title, its sign the account's currency; no countdown runs and the selection does
 * not expire. Its time card shows the robot's bet time (BetDurationUseCase) and opens the
 * trading-time sheet through [router].
 */
class TradingOptionsAmountViewModel(
    appData: AppDataRepository,
    private val accountModes: AccountModeSelectionUseCase,
    private val amounts: AmountLimitProvider,
    private val realAmount: TradingRealAmountPreference,
    private val demoAmount: DemoAmountUseCase,
    currencySigns: CurrencySignProvider,
    resources: ResourceProvider,
    private val startAmounts: StartAmountCoordinator,
    override val router: DialogNavigation,
    betDuration: BetDurationUseCase,
) : AmountInputViewModel() {
    override val betTime: Flow<Duration> = betDuration.state

    override val sessionKey: Flow<Any?> = accountModes.modeFlow()

    override val labelProvider: AmountLabelProvider = object : AmountLabelProvider {
        override val label: Flow<CharSequence> = flowOf(resources.getString(StringResources.main_robot_amount_title))
    }

    override val flow: Flow<TradingOptionsSingleSelectionFlow> = emptyFlow()

    override val stateFlow: Flow<Any?> = emptyFlow()

    override val timeRemaining: Flow<Long?> = flowOf(null)

    override val preferredCurrencyFlow: Flow<String> =
        combine(appData.sessionFlow, accountModes.modeFlow()) { _, _ -> currencySigns.getCurrencySymbol() }

    override val amountFlow: Flow<String> =
        combine(accountModes.modeFlow(), realAmount.amountFlow(), demoAmount.amountFlow(), startAmounts.startAmountState) { mode, _, _, _ ->
            amounts.getMinAmount(mode).toString()
        }

    override fun updateAmount(amount: String) {
        amount.toLongOrNull() ?: return
        viewModelScope.launch { startAmounts.collectAmounts(amount) }
    }

    override fun launchCountdown() {}
}
