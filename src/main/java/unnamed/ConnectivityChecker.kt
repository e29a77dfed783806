/*
 * Runs an internet check for the launch sequence and publishes its outcome. collectLoading stores
 * the scope, calls the analytics onInit, launches checkInternet and then waits on eventChannel.
 * checkInternet waits until the lifecycle state is RESUMED. It then either sends a retry dialog to
 * errorFlow and reports the error, or sends progress and a label and sets eventChannel. The three
 * flows read single-slot channels through receiveAsFlow, so each value reaches only one collector.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as ApplicationLifecycleState
import com.api.core.ActivityStateProvider
import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

class ConnectivityChecker(
    val reporter: ReporterApi,
    val checkInternetUseCase: AppDataHolder,
    val activityStateProvider: ActivityStateProvider,
    val notificationPermissionAnalyticsUseCase: NotificationPermissionAnalyticsUseCase,
) {
    lateinit var scope: CoroutineScope
    /**
     * Capacity 1: a second send suspends until the first value has been received.
     */
    val loadingFlow = Channel<Int>(1)
    val stateFlow = Channel<Int>(1)
    val errorFlow = Channel<DomainError>(1)

    /**
     * The step's label, progress and alerts under the names the launch screen's view model merges
     * them by (LaunchAppViewModel): this step is their only receiver.
     */
    val secondStepUseCase: Flow<Int> get() = loadingFlow.receiveAsFlow()
    val thirdStepUseCase: Flow<Int> get() = stateFlow.receiveAsFlow()
    val showAlertDialogUseCase: Flow<DomainError> get() = errorFlow.receiveAsFlow()

    // Gets a value once the internet check has passed
    val eventChannel: MutableStateFlow<Unit?> = MutableStateFlow(null)


    suspend fun collectLoading(scope: CoroutineScope) {
        this.scope = scope

        notificationPermissionAnalyticsUseCase.onInit()

        // The check runs in its own coroutine, and this call then waits on eventChannel, which
        // only a passing check sets.
        CoroutineLauncher.launch(this.scope, CoroutineContexts.launchContext) {
            checkInternet()
        }
        FlowUtils.awaitValue(eventChannel)
    }

    /** The step as the launch sequence runs it (PreloadSuspendLambda): [collectLoading] in [scope]. */
    suspend fun checkInternet(scope: CoroutineScope) = collectLoading(scope)

    suspend fun checkInternet() {
        activityStateProvider.lifecycleState.first { it == ApplicationLifecycleState.RESUMED }

        if (checkInternetUseCase() == InternetCheckResult.Failure) {
            // The dialog's action relaunches checkInternet in scope, so collectLoading must have
            // set scope before that action runs.
            errorFlow.send(
                DomainError(
                    R.string.error_no_internet_title,
                    R.string.try_again_text,
                    R.string.error_no_internet_description,
                    R.drawable.ic_network_error,
                    { CoroutineLauncher.launch(scope, CoroutineContexts.launchContext) { checkInternet() } },
                )
            )
            reporter.reportError(CommonError.NoInternet(), "Check internet failed")
            return
        }

        stateFlow.send(66)
        loadingFlow.send(R.string.loading_second_step)
        // Set last, after the progress and the label are queued.
        eventChannel.value = Unit
    }
}
