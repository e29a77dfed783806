/*
 * Starts verification checks unless a local flag disables them. When enabled, scheduleWork
 * launches two coroutines on the main dispatcher, one running conditionCheck and one running
 * indicatorData, each given this view model.
 */
package unnamed

class VerificationViewModel(
    val firstStartUseCase: FirstStartUseCase,
    val appDataRepository: AppDataRepository,
    val verificationOpenCounterUseCase: VerificationOpenCounterUseCase,
    val noVerificationExperiment: Experiment,
    val noVerificationScreenZeroDayExperiment: Experiment,
    val noVerificationScreenFirstDayExperiment: Experiment,
    val isVerificationDisabledLocalExperiment: ExperimentFlag,
) : BaseWorkScheduler() {
    override fun scheduleWork() {
        // Returning here skips both launches, so neither check nor indicator update runs.
        if (isVerificationDisabledLocalExperiment.isEnabled()) {
            return
        }
        CoroutineLauncher.launch(CoroutineDispatchers.main) {
            conditionCheck(this@VerificationViewModel)
        }
        CoroutineLauncher.launch(CoroutineDispatchers.main) {
            indicatorData(this@VerificationViewModel)
        }
    }
}
