/*
 * Takes socket messages that carry an id and stores their data, or an empty value, in the agent
 * repository under that id.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

class AgentStatusMessageHandler (
    private val agentRepository: AgentRepository
) : SocketMessageListener {

    override fun handle(message: SocketMessage) {
        // Messages without an id are dropped.
        message.id?.let { agentId ->
            agentRepository.update(agentId, message.data.orEmpty())
        }
    }
}
