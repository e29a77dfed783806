package unnamed

/**
 * An A/B-tested feature of the app: [execute] fetches the feature's group from the backend and
 * applies it to the experiments (BaseTestingFeature); [resetExperiment] puts the experiment back
 * in its default group.
 */
interface TestingFeature {

    suspend fun execute()

    suspend fun resetExperiment()
}
