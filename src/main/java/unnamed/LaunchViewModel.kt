/*
 * Backs the launch screen with LiveData and flows that the screen observes for progress, pending
 * actions, button state, launch mode and navigation. User actions start coroutines in the view
 * model scope for loading, merging navigation flows, resolving a pending action and checking
 * whether the platform app is installed. Only the load coroutine is tracked, so it is the only one
 * that can be restarted. The launch mode is derived from whether the repository currently holds a
 * session.
 */
package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import androidx.lifecycle.MutableLiveData

class LaunchViewModel(
    private val screensProvider: ScreensProvider,
    private val events: LoginFormState,
    val appDataRepository: AppDataRepository,
    private val depositNavigationManager: DepositNavigationManager,
    supportMessagesDataMapManager: SupportMessagesDataMapManager,
    tutorialPassedPreferenceUseCaseApi: TutorialPassedValueUseCase,
    private val experimentsProviderApi: ExperimentsProviderApi,
    val checkPlatformInstalledUseCase: AppInstallChecker,
    val reporter: ReporterApi,
) : BaseLaunchViewModel() {

    /**
     * Holds only the most recent load coroutine so that restartLoading can cancel it before it
     * starts another one.
     */
    private var loadJob: JobHandle? = null
    private val supportMessages = supportMessagesDataMapManager.messagesFlow.asObservableValue()
    private val progressState = MutableLiveData(48)
    private val errorState = MutableLiveData<PendingAction?>()
    private val actionState = MutableLiveData<PendingAction?>()
    private val navigationEvents = DirectionsMapStep(appDataRepository.stateA.toNavigationFlow(), 2)
    /**
     * Stays null until emitLaunchMode runs, so observers must handle a missing launch mode.
     */
    private val launchEvents = mutableValueFlow<LaunchMode?>(null)

    private val buttonEnabled = MutableLiveData(false)
    /**
     * Refers to the same LiveData as buttonEnabled, so a write through either one is seen by both.
     */
    private val buttonEnabledState = buttonEnabled
    private var pendingRedirect = false

    override fun emitLaunchMode() {
        // A non-null session selects PLATFORM mode, and a null session selects LAUNCH mode.
        val vnv = if (appDataRepository.sessionFlow.value != null) {
            LaunchMode.PLATFORM
        } else {
            LaunchMode.LAUNCH
        }
        launchEvents.value = vnv
    }

    override fun setAnalyticsEnabled(z: Boolean) {
        // Analytics consent is stored as the login form's privacy-checked state.
        events.isPrivacyChecked.value = z
    }

    override fun getEventsFlow(): ObservableValue<*> {
        return appDataRepository.eventsFlow.asObservableValue()
    }

    override fun restartLoading() {
        // Cancelling before launching means that repeated calls leave at most one load job from
        // this method running.
        loadJob?.cancel(null)
        // This job runs in the view model scope, so it is cancelled when the view model is cleared.
        loadJob = CoroutineLauncher.launch(
            ClickableSpanHelper.scopeOf(this),
            null,
            null,
            LoadJobLambda(this, null),
            3
        )
    }

    override fun setProgressVisible(z: Boolean) {
        events.isSubmitting.value = z
    }

    override fun handleNavigationFlow(navigationFlow: NavigationFlow) {
        CoroutineLauncher.launch(
            ClickableSpanHelper.scopeOf(this),
            null,
            null,
            MergeFlowCoroutine(this, navigationFlow, null),
            3
        )
    }

    override fun getPendingActionState(): MutableLiveData<PendingAction?> = actionState

    override fun requestPendingAction() {
        CoroutineLauncher.launch(
            ClickableSpanHelper.scopeOf(this),
            null,
            null,
            PendingActionLambda(this, null),
            3
        )
    }

    /**
     * Returns errorState, while the support messages observable is exposed through getErrorState.
     */
    override fun getSupportMessages(): MutableLiveData<PendingAction?> = errorState

    override fun getProgressState(): MutableLiveData<Int> = progressState

    override fun onNextStep() {
        CoroutineLauncher.launch(
            ClickableSpanHelper.scopeOf(this),
            null,
            null,
            AppInstalledCoroutine(this, null),
            3
        )
    }

    override fun getErrorState(): ObservableValue<*> = supportMessages

    override fun getButtonEnabledState(): MutableLiveData<Boolean> = buttonEnabledState

    override fun getLaunchEvents(): MutableValueFlow<LaunchMode?> = launchEvents

    override fun getNavigationEvents(): DirectionsMapStep = navigationEvents

    companion object {
        /**
         * Falls back to a new PendingAction when none is set, so callers always receive a non-null
         * value.
         */
        fun pendingActionOrDefault(viewModel: LaunchViewModel): PendingAction = viewModel.actionState.value ?: PendingAction()
    }
}
