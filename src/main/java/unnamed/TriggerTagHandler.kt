package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import javax.inject.Provider

/**
 * The app's [OneSignalTagsForPushesUseCase] (SwitchingProvider 16, AppComponent's push experiments'
 * tags use case). [triggerFlags] is the graph's map of the push experiments (AbPushExperiment) to the
 * providers of their stored trigger flags (OneSignalEventKey: FIRST_WIN_DEMO_ONE_SIGNAL, ...).
 *
 * A push experiment's OneSignal tag is its funnel key (the [FunnelEvent] of its [ExperimentTag]'s
 * name: ab_first_win_demo, ab_no_first_win_demo_start_demo_1_hour, ...) with the user's group in the
 * experiment (a one-letter group) as its value, sent through the reporter's OneSignal tags, so the
 * experiment's push campaign reaches the users of its groups; a user without a group in the
 * experiment gets no tag for it.
 */
class TriggerTagHandler(
    private val triggerFlags: Map<*, *>,
    private val reporter: ReporterApi,
    private val experimentsProvider: ExperimentsProviderApi,
    private val loadExperimentProviderApi: LoadExperimentProviderApi,
) : OneSignalTagsForPushesUseCase {

    /**
     * The trigger counts once (its flag is stored): the experiment is asked to load the user's
     * group (its load, LoadExperimentProviderApi) and its tag is sent with the group known now; the
     * experiments' work ([execute]) sends it again once the group is loaded.
     */
    override suspend fun handleExperimentTrigger(experiment: Experiment) {
        val push = experiment as? AbPushExperiment ?: return
        val flag = triggerFlag(push) ?: return
        if (flag.get()) return
        flag.save(true)
        loadExperimentProviderApi.requestLoad(push.experimentName)
        sendTag(push)
    }

    /** Sends the tag of every push experiment the user has a group in. */
    override suspend fun execute() {
        triggerFlags.keys.filterIsInstance<AbPushExperiment>().forEach { sendTag(it) }
    }

    private fun triggerFlag(experiment: AbPushExperiment): BooleanPreferenceSetting? =
        (triggerFlags[experiment] as? Provider<*>)?.get() as? BooleanPreferenceSetting

    private suspend fun sendTag(experiment: AbPushExperiment) {
        val group = experimentsProvider.getExperiment(experiment).value ?: return
        val key = FunnelEvent.valueOf(experiment.tag.name).value
        reporter.sendOneSignalTag(OneSignalTagKey(key), group.toString(), false)
    }
}
