/*
 * Passes typed socket messages with their text (null text as empty) to the repository, and untyped
 * ones to handleEmptyMessage.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

class AgentMessageHandler(private val agentRepository: AgentRepository) : SocketMessageListener {

    override fun onMessage(message: SocketMessage) {
        message.type?.let { type ->
            agentRepository.handleMessage(type, message.text.orEmpty())
        } ?: agentRepository.handleEmptyMessage()
    }

}
