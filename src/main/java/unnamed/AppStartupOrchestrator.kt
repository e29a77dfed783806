/*
 * Resets the app session and restarts its background updaters. initialize runs the queued jobs,
 * fetches the profile while a token is held, cancels the shared scopes' children, clears the
 * repository's flows and the preference keys named by clearUseCase, then starts the updaters
 * again. logout takes the same path with isFirstLaunch false, so it never sends to feeState.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStartupOrchestrator(
    private val appDataRepository: AppDataRepository,
    private val appDataUpdatersStarter: AppDataUpdatersStarter,
    private val activityAppDataUpdatersStarter: ActivityAppDataUpdatersStarter,
    private val eventsFlowsProvider: EventsFlowsProvider,
    private val clearUseCase: ClearUseCase,
    private val initializeExecutorUseCase: InitializeExecutorUseCase,
    private val userRepository: UserRepository
) : LogoutManager {

    /**
     * Pending suspend jobs: callers add to this list through updateJob, and runAppDataUpdaters
     * runs them in insertion order and then empties it.
     */
    private val updateJobs: MutableList<suspend () -> Unit> = mutableListOf()

    /** The queued jobs (LogoutManager's name): run at the next reset. */
    override val updateJob get() = updateJobs

    /**
     * Logs out: the session's reset, run in the global scope (the reset cancels the app scopes'
     * children); [byUser] does not change it.
     */
    override fun logout(byUser: Boolean) {
        CoroutineDispatchers.globalScope.launch { initialize(false) }
    }

    override suspend fun initialize(isFirstLaunch: Boolean) {
        runAppDataUpdaters()

        val some = this@AppStartupOrchestrator.appDataRepository.tokenFlow.value
        // The token is read before it is nulled below, so the profile fetch runs only for a
        // session that was still logged in.
        if (some != null) {
            this@AppStartupOrchestrator.userRepository.getProfile(
            )
        }

        this.initializeExecutorUseCase()

        // Cancel everything still running in the shared scopes before resetting state
        BackgroundScope.scope.coroutineContext.cancelChildren()
        CoroutineLauncher.appScope.coroutineContext.cancelChildren()

        appDataRepository.stateB.value = (null)
        appDataRepository.tokenFlow.value = (null)

        appDataRepository.sessionFlow.value = (null)
        appDataRepository.eventChannel.value = (null)
        appDataRepository.sessionStateFlow.value = (null)
        appDataRepository.statusFlow.value = (null)

        appDataRepository.loadingFlow.value = (false)
        appDataRepository.isSaved.value = (false)
        appDataRepository.isUserInDatabase.value = (null)

        // This is launched after appScope's children were cancelled, so the new child is not hit
        // by that cancel.
        CoroutineLauncher.appScope.launch {
            val statusFlow = appDataRepository.statusFlow
            statusFlow.value = (null)
        }

        withContext(Dispatchers2.dispatcher) {
            eventsFlowsProvider.init()
        }

        val preferenceKeys = clearUseCase.preferenceKeys

        // The cast throws ClassCastException if the updater is any other type.
        val preferencesUpdater = clearUseCase.preferencesUpdater as PreferencesUpdater
        val dataStore = preferencesUpdater.dataStore

        // All keys are removed in one edit; keys that are absent from the store are ignored.
        dataStore.edit { preferences ->
            preferenceKeys.forEach { key ->
                preferences.remove(key)
            }
        }


        appDataUpdatersStarter.start()

        activityAppDataUpdatersStarter.start()

        CoroutineDispatchers.dispatcher.launch {
            appDataRepository.timeFlowUpdater.saveTimeOnClockUpdate()
        }

        if (!isFirstLaunch) return

        appDataRepository.feeState.send(Unit)
    }

    suspend fun runAppDataUpdaters() {
        eventsFlowsProvider.init()
        for (updateJob in updateJobs) {
            updateJob()
        }
        // If a job throws, the exception leaves before this line, so the list keeps every job for
        // the next call.
        updateJobs.clear()
    }
}
