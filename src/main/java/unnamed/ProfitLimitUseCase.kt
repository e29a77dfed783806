package unnamed

import kotlinx.coroutines.flow.map

class ProfitLimitUseCase(
        val preferencesRepository: PreferencesRepository,
        private val isEnabledKeyApi: IsEnabledKeyApi,
        val realValueKeyApi: RealValueKeyApi,
        val demoValueKeyApi: MaximumDemoBalanceKey,
        private val appData: AppDataRepository,
) {

    init {
        // Every emission of appData.isEnabled reaches fetchValue: false supplies false (the stored
        // switch turned off) and true supplies null.
        blocking(DefaultScope.default, CoroutineDispatchers.io) {
            appData.isEnabled.collect {
                fetchValue { if (!it) false else null }
            }
        }
    }

    /**
     * Enabled only while both the stored flag and appData.isEnabled are true.
     */
    val isEnabledFlow = preferencesRepository.write(isEnabledKeyApi, false).combineWith(appData.isEnabled) { localDataIsEnabled, appDataIsEnabled ->  appDataIsEnabled && localDataIsEnabled }

    val realValueFlow = preferencesRepository.read(realValueKeyApi)

    val demoValueFlow = preferencesRepository.read(demoValueKeyApi)

    /** The switch as the profit-limit rule (TradingLimitChecker) reads it. */
    val limitEnabled get() = isEnabledFlow

    /** The stored limits as whole amounts (null: none stored), as the profit-limit rule reads them. */
    val realLimits = realValueFlow.map { (it as Number?)?.toLong() }
    val demoLimits = demoValueFlow.map { (it as Number?)?.toLong() }

    /** A screen ([source]) loads: the stored switch is set from the app data's state again, as on each change of it. */
    suspend fun process(source: ProfitLimitSource) = fetchValue { if (!appData.isEnabled.value) false else null }

    suspend fun fetchValue(valueProvider: () -> Boolean?) {
        preferencesRepository.update(isEnabledKeyApi) { valueProvider.invoke() }
    }
}
