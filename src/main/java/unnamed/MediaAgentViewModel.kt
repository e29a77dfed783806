/*
 * Binds ViewModelBase to the agent and media repositories without adding behaviour.
 */
package unnamed

class MediaAgentViewModel(
    agentRepository: AgentRepository,
    mediaRepository: MediaRepository
) : ViewModelBase(agentRepository, mediaRepository)
