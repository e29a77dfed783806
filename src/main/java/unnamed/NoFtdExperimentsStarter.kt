/*
 * Starts two coroutines from init, each collecting an event stream. A first-day event enables the
 * first-day experiment, and a fourth-day-or-older event enables the third-day and first-day
 * experiments. Both paths then have the zero-day experiment update its tracking info.
 */
package unnamed

import kotlinx.coroutines.launch

class NoFtdExperimentsStarter(
    private val eventsFlowsProvider: EventsFlowsProvider,
    private val appDataRepository: AppDataRepository,
    private val noFtdZeroDayExperiment: NoFtdExperiment,
    private val noFtdFirstDayExperiment: NoFtdExperiment,
    private val noFtdThirdDayExperiment: NoFtdExperiment
) : Initializer() {
    override fun init() {
        CoroutineDispatchers.IO.launch {
            eventsFlowsProvider.notFtdFirstDayEventFlowProvider.eventsFlow.collect {
                noFtdFirstDayExperiment.enableExperiment()
                noFtdZeroDayExperiment.updateTrackingInfo()
            }
        }
        CoroutineDispatchers.IO.launch {
            appDataRepository.startingOfFourthDayOrOlderEvent.collect {
                noFtdThirdDayExperiment.enableExperiment()
                // Enabled here as well, so this event turns it on whether or not a first-day event
                // arrived.
                noFtdFirstDayExperiment.enableExperiment()
                noFtdZeroDayExperiment.updateTrackingInfo()
            }
        }
    }
}
