package unnamed

/**
 * Sends the OneSignal tags that target the push campaigns of the app's push experiments (e.g.
 * AbPushExperiment) to this user.
 */
interface OneSignalTagsForPushesUseCase {

    /** The trigger of [experiment] happened (first win, first deposit, ...): tags the user for it. */
    suspend fun handleExperimentTrigger(experiment: Experiment)

    /** Sends the tags of every push experiment the user is in. */
    suspend fun execute()
}

/** The push-tags use case under the name the activation flow's provider (ActivationDataProvider) casts it to. */
typealias OneSignalTagsForPushesUseCaseApi = OneSignalTagsForPushesUseCase
