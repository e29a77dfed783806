/*
 * Exposes two values derived from the inherited _entry, its type and its message, each updated
 * whenever _entry changes.
 */
package unnamed

import androidx.lifecycle.Transformations.map

class AgentMediaViewModel(
    agentRepository: AgentRepository,
    mediaRepository: MediaRepository
) : BaseViewModel<AgentMessage, MediaMessage>(agentRepository, mediaRepository) {

    val typeFlow = map(_entry) {
        it.type
    }

    val messageFlow = map(_entry) { entry ->
        entry.message
    }
}
