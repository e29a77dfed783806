/*
 * Exposes the inherited _entry's state as an observable Boolean through a map transform.
 */
package unnamed

class AgentStateViewModel constructor(
    agentRepository: AgentRepository,
) : AgentViewModelBase(agentRepository) {

    @JvmField
    val states: ObservableValue<Boolean> =
        ObservableTransforms.map(_entry) { entry -> entry.state }
}
