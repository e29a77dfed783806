package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One class serves two startup jobs; the constructor used decides which job run() launches.
 */
class AppStartupTask: ActivationHandler {
    // Holds the second constructor argument of whichever constructor was used
    private val configEventsProvider: Any
    // Holds the third constructor argument of whichever constructor was used
    private val depositValuesProvider: Any
    private val appDataRepository: AppDataRepository
    // Selects the work run() launches: 0 for the config events constructor, 1 for the deposit values one
    private val stage: Int

    constructor(
        appDataRepository: AppDataRepository,
        configEventsProvider: ConfigEventsProvider,
        isShowUseCase: IsShowUseCase
    ) {
        stage = 0
        this.appDataRepository = appDataRepository
        this.configEventsProvider = configEventsProvider
        // This is stored but never read by run(), since stage 0 only uses the config events
        // provider.
        this.depositValuesProvider = isShowUseCase
    }

    constructor(
        appDataRepository: AppDataRepository,
        fetchDepositValuesUseCase: DepositInteractor,
        depositValuesProvider: CurrencyFormatter
    ) {
        stage = 1
        this.appDataRepository = appDataRepository
        // This is stored but never read by run(), since stage 1 only uses the deposit values
        // provider.
        this.configEventsProvider = fetchDepositValuesUseCase
        this.depositValuesProvider = depositValuesProvider
    }

    /**
     * Returns as soon as the coroutine is launched, without waiting for the work to finish.
     */
    override suspend fun run() {
        when (stage) {
            // Stage 0 prefetches the initial events flow before refreshing the app config; both
            // run in one coroutine, so the refresh waits for the prefetch.
            0 -> ScopeProvider.scope.launch(Dispatchers.Default) {
                (configEventsProvider as ConfigEventsProvider).prefetchInitialEventsFlow()
                appDataRepository.refreshAppConfig()
            }
            else -> CoroutineDispatchers.IO.launch(Dispatchers.Default) {
                appDataRepository.createTokens()
                (depositValuesProvider as CurrencyFormatter).prefetchLastDepositValues()
            }
        }
    }

    override fun stop() {
    }

    /**
     * The analytics events the first loaded config lists (its "events": name -> active) put in the
     * provider the analytics reporter reads; waits for the start's config load.
     */
    private suspend fun ConfigEventsProvider.prefetchInitialEventsFlow() {
        update(appDataRepository.commonConfigFlow.filterNotNull().first().events)
    }

    /**
     * Keeps the events provider on the app's config: each config loaded later (after a session
     * reset the start loads it again) replaces the list; never returns.
     */
    private suspend fun AppDataRepository.refreshAppConfig() {
        commonConfigFlow.filterNotNull().collect { config ->
            (configEventsProvider as ConfigEventsProvider).update(config.events)
        }
    }

    /**
     * The session token's state for the socket's readers ([AppDataRepository.tokenStateEvents],
     * replayed): whether the app starts its updaters with a session token (false, as the socket's
     * connect posts when it opens without one).
     */
    private suspend fun AppDataRepository.createTokens() {
        tokenStateEvents.emit(!tokenFlow.value?.token.isNullOrEmpty())
    }
}
