/*
 * Passes the inherited _entry through an identity map as agents.
 */
package unnamed

class AgentViewModel(agentRepository: AgentRepository) : BaseAgentViewModel(agentRepository) {
    val agents = LiveDataTransforms.map(_entry) { it }
    var selectedAgent: ChatViewModel? = null
}
