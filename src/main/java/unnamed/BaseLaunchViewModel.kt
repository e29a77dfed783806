package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.api.core.backend.repositories.app_data.models.CommonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.lifecycle.MutableLiveData

/**
 * The launch screen's view model as its screen reads it (LaunchViewModel implements it): the
 * loading progress and the main button, the launch mode (the trading platform or the app's own
 * start), the navigation events (the config as it arrives), the support messages, the pending
 * action the button runs.
 */
abstract class BaseLaunchViewModel : ViewModel() {
    /** Emits how the app starts now ([LaunchMode.PLATFORM] with a session, else [LaunchMode.LAUNCH]). */
    abstract fun emitLaunchMode()

    /** The user's analytics (privacy) consent. */
    abstract fun setAnalyticsEnabled(z: Boolean)

    abstract fun getEventsFlow(): ObservableValue<*>

    /** Starts loading again (the previous load is cancelled). */
    abstract fun restartLoading()

    abstract fun setProgressVisible(z: Boolean)

    /** Follows [navigationFlow]: each launch mode it gives becomes the screen's launch event. */
    abstract fun handleNavigationFlow(navigationFlow: NavigationFlow)

    abstract fun getPendingActionState(): MutableLiveData<PendingAction?>

    /** Publishes the pending action with the button's current state. */
    abstract fun requestPendingAction()

    abstract fun getSupportMessages(): MutableLiveData<PendingAction?>

    abstract fun getProgressState(): MutableLiveData<Int>

    /** The step after the launch (reports an installed platform app). */
    abstract fun onNextStep()

    abstract fun getErrorState(): ObservableValue<*>

    abstract fun getButtonEnabledState(): MutableLiveData<Boolean>

    abstract fun getLaunchEvents(): MutableValueFlow<LaunchMode?>

    abstract fun getNavigationEvents(): DirectionsMapStep
}

/** How the app starts: its own launch, or straight into the trading platform (a session exists). */
enum class LaunchMode { LAUNCH, PLATFORM }

/** The launch screen's pending action: what its main button runs, enabled once loading is done. */
class PendingAction(var enabled: Boolean = false)

/** A source of launch modes the launch screen follows ([BaseLaunchViewModel.handleNavigationFlow]). */
typealias NavigationFlow = Flow<LaunchMode?>

/** A flow as screen data (a LiveData that follows it while observed). */
fun <T> Flow<T>.asObservableValue(): ObservableValue<T> {
    val source = asLiveData()
    return MediatorLiveData<T>().apply { addSource(source) { value = it } }
}

/** The launch's navigation events: each config the app receives. */
fun Flow<CommonConfig?>.toNavigationFlow(): Flow<CommonConfig> = filterNotNull()

/** A state flow holding [value]. */
fun <T> mutableValueFlow(value: T): MutableValueFlow<T> = MutableStateFlow(value)

/** The progress the loading ends at. */
private const val LOADED_PROGRESS = 100

/**
 * The launch's load ([completion] unused): shows the progress, waits for the app's config, then
 * fills the progress, enables the button and hides the progress.
 */
internal fun LoadJobLambda(viewModel: LaunchViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.setProgressVisible(true)
    viewModel.appDataRepository.stateA.filterNotNull().first()
    viewModel.getProgressState().postValue(LOADED_PROGRESS)
    viewModel.getButtonEnabledState().postValue(true)
    viewModel.setProgressVisible(false)
}

/** Merges [navigationFlow]'s launch modes into the view model's launch events ([completion] unused). */
internal fun MergeFlowCoroutine(
    viewModel: LaunchViewModel,
    navigationFlow: NavigationFlow,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    navigationFlow.collect { mode -> viewModel.getLaunchEvents().value = mode }
}

/** Publishes the pending action, enabled as the button is ([completion] unused). */
internal fun PendingActionLambda(viewModel: LaunchViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    val action = LaunchViewModel.pendingActionOrDefault(viewModel)
    action.enabled = viewModel.getButtonEnabledState().value == true
    viewModel.getPendingActionState().postValue(action)
}
