package unnamed

/** The user's groups in the app's A/B experiments (implemented by [ExperimentsProvider]). */
interface ExperimentsProviderApi {

    /** Where the user stands in [experiment]. */
    fun getExperiment(experiment: Experiment): ExperimentsProvider.ExperimentState

    /** Sets the user's group in [experiment]. */
    fun update(experiment: Experiment, groupType: ExperimentsProvider.GroupType)
}
