/*
 * Starts a background coroutine on the default dispatcher that collects the user's day stream and
 * triggers at most one of three experiment flags for each emitted day. ZERO needs trading defaults
 * to be set, FIRST needs the user not to have topped up yet, and THIRD fires with no condition.
 */
package unnamed

import unnamed.UserDay.FIRST
import unnamed.UserDay.THIRD
import unnamed.UserDay.ZERO

/**
 * Воркер, отвечающий за запуск дневных экспериментов [stdZeroDayExperiment], [stdFirstDayExperiment], [stdThirdDayExperiment]
 */
class DayExperimentsLauncher(

    val depositCounterUseCase: DepositCounterUseCase,

    val appDataRepository: AppDataRepository,

    val tradingDefaultsProvider: TradingDefaultsProvider,

    val stdZeroDayExperiment: ExperimentFlag,

    val stdFirstDayExperiment: ExperimentFlag,

    val stdThirdDayExperiment: ExperimentFlag,

    ) : BaseWorkScheduler() {

    override fun scheduleWork() {
        CoroutineLauncher.launch(DefaultScope.scope, CoroutineDispatchers.Default) {
            // Each emission is checked on its own, so a repeated day value triggers its flag
            // again.
            appDataRepository.getUserDays().collect { userDay ->
                if (userDay == ZERO && tradingDefaultsProvider.areTradingDefaultsSet()) {
                    stdZeroDayExperiment.handleEvent()
                }
                if (userDay == FIRST && !depositCounterUseCase.isAlreadyTopUped()) {
                    stdFirstDayExperiment.handleEvent()
                }
                if (userDay == THIRD) {
                    stdThirdDayExperiment.handleEvent()
                }
            }
        }
    }
}
