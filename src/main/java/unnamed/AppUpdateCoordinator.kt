package unnamed

import android.content.Context
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class AppUpdateCoordinator(
    internal val context: Context,
    private val appUpdatesManagerImpl: AppUpdatesManagerImpl,
    internal val reporter: ReporterApi,
    private val checkForUpdatesUseCase: CheckForUpdatesUseCase,
) {
    internal lateinit var scope: CoroutineScope

    private val firstStepState = MutableSharedFlow<Int>(replay = 1)
    private val progressState = MutableSharedFlow<Int>(replay = 1)
    private val secondStepState = MutableSharedFlow<DomainError>(replay = 1)

    private val completionState = MutableSharedFlow<Unit>(replay = 1)

    /**
     * The step's label, progress and alerts under the names the launch screen's view model merges
     * them by (LaunchAppViewModel: the label with the other steps' labels, the progress with
     * theirs, the alerts with their dialogs).
     */
    val secondStepUseCase: SharedFlow<Int> get() = firstStepState
    val thirdStepUseCase: SharedFlow<Int> get() = progressState
    val showAlertDialogUseCase: SharedFlow<DomainError> get() = secondStepState

    suspend fun initScopeAndCheck(scope: CoroutineScope) {
        this.scope = scope
        launchUpdateJob()
        // Suspends until completeLoading emits. The flow replays its last emission, so an emit
        // before this collector subscribes is still seen and the wait ends.
        completionState.first()
    }

    suspend fun fetchUpdateResult(): Boolean? {
        when (val result = checkForUpdatesUseCase.checkConfigAccess()) {
            is SharedProvider -> completionState.take(1).first()
            is ResultBoolean -> return result.value
            else -> {}
        }
        return null
    }

    internal suspend fun launchUpdateJob() {
        scope.launch(Dispatchers.IO) {
            when (fetchUpdateResult()) {
                // No answer: nothing, so completionState never emits on this path.
                null -> {}

                // The running version is not the config's minimal one: the update warning, whose
                // button opens the store (ScopeLaunchAction 1); the start waits.
                false -> secondStepState.emit(
                    DomainError(
                        R.string.error_update_available_title,
                        R.string.update_text,
                        R.string.error_update_available_description,
                        R.drawable.ic_error_update_available,
                        ScopeLaunchAction(this@AppUpdateCoordinator, 1),
                    )
                )

                true -> completeLoading()
            }
        }
    }

    private suspend fun completeLoading() {
        appUpdatesManagerImpl.requestReview()
        progressState.emit(100)
        firstStepState.emit(StringResources.loading_third_step)
        // Emitted last, after the progress and step values are in their replay caches, so anyone
        // released by completion can read them.
        completionState.emit(Unit)
    }
}
