/*
 * Runs the activation screen's presenter, which builds its state sources at construction and then
 * only returns them from the getters. init derives a state flow from the provider's stateSource
 * and combines the provider steps with that same flow. onAccountShown reports an analytics event
 * and then navigates through the account callbacks. onIdCopied launches AccountCopyAction in the
 * presenter's scope and then reports. The casts to ActivationStateProviderImpl and
 * FlowPresenterImpl throw ClassCastException for any other implementation.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.flow.Flow

class ActivationPresenter(
    private val appData: TokenUseCoordinator,
    val accountCallbacks: FlowPresenterContract,
    private val reporter: ReporterApi,
    activationStepsProvider: ScopeOwner,
    activationStateProviderApi: ActivationStateProvider
) : ActivationPresenterBase() {

    private val activationState = DirectionsMapStep(appData.stepsStore, 0)

    val stepsState: BindingSource = appData.stateHolder

    private val activationSteps: StateFlowHolder

    val stepsFlow: AccountModeFlow

    init {
        val config = activationStateProviderApi as ActivationStateProviderImpl
        val scopeState = config.stateSource
        val activationEnabled = FlowOps.stateFlow(scopeState)
        activationSteps = activationEnabled
        // stepsFlow and activationSteps share one state flow instance, so both follow the same
        // enabled state.
        stepsFlow = FlowOps.combineSteps(activationStepsProvider.steps, activationEnabled, StepsTransform(7, null))
    }

    /**
     * The raw channel is visible inside the module, while getStepsHolder hands callers only the
     * ChannelReceiverWrapper around it.
     */
    internal val _stepsHolder = ChannelFactory.createChannel<Any?>(0, null, 7)

    private val stepsHolder = ChannelReceiverWrapper(_stepsHolder)

    override fun onAccountShown() {
        val presenter = accountCallbacks as FlowPresenterImpl
        val event = AnalyticsEvent.ACTIVATION_ACCOUNT_SHOW
        val currentScreen = TrackingScreen.ACCOUNT_BANNER
        // The payload carries the banner screen's value, so the event says where the account was
        // shown.
        val payload = AccountEventPayload(currentScreen.value)
        presenter.reporter.report(event, payload)
        val key = presenter.screensProvider.screen(ScreenName.ACTIVATION.value)
        // Navigation happens only after the report has been sent.
        presenter.router.navigateTo(key, false)
    }

    override fun onIdCopied() {
        CoroutineLauncher.launch(
            ScopeProvider.scope(this),
            null,
            null,
            AccountCopyAction(this, null),
            3
        )
        // The launch is not awaited, so this report can run before AccountCopyAction finishes.
        val event = AnalyticsEvent.ID_COPIED
        reporter.invoke(event, null)
    }

    override fun getActivationState(): BindingSource {
        return stepsState
    }

    override fun getActivationSteps(): DirectionsMapStep {
        return activationState
    }

    override fun getStateFlow(): Flow<Any?> {
        return activationSteps
    }

    override fun getReporter(): AccountModeFlow {
        return stepsFlow
    }

    override fun getStepsHolder(): ChannelReceiverWrapper {
        return stepsHolder
    }
}
