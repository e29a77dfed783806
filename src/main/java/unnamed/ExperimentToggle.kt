/*
 * Keeps an experiment's enabled flag in a state flow, seeded from the experiment and overridable
 * through setEnabled.
 */
package unnamed

class ExperimentToggle(currentInvestmentLocalExperiment: LocalExperiment) {

    val toggleState = FlowFactory.mutableStateFlow(currentInvestmentLocalExperiment.isEnabled())

    val toggleStore = ChatStateFlow(toggleState)

    fun setEnabled(enabled: Boolean) {
        toggleState.value = enabled
    }
}
