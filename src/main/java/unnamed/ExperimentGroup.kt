package unnamed

/**
 * The user's side of an A/B experiment: the control group keeps the app's normal behaviour, the
 * test group gets the variant. A user with no group assigned counts as the control group.
 */
enum class ExperimentGroup {
    CONTROL_GROUP,
    TEST_GROUP;

    companion object {
        @JvmStatic
        fun of(state: ExperimentsProvider.ExperimentState): ExperimentGroup =
            if (state.enabled) TEST_GROUP else CONTROL_GROUP
    }
}

/** The user's group in the knowledge-base experiment (the support tab as a knowledge base). */
fun ExperimentsProviderApi.fetchKnowledgeGroup(): ExperimentGroup =
    ExperimentGroup.of(getExperiment(AbTestExperiment.KNOWLEDGE_BASE))
