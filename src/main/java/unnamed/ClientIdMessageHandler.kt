package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * The chat server's "atom/user.id" message: the id it gives this client, kept by
 * [profileRepository] (the client's own messages are the ones sent under it). A message without
 * an id changes nothing.
 */
class ClientIdMessageHandler(private val profileRepository: ProfileRepository) : SocketMessageListener {
    override fun handleMessage(message: SocketMessage) {
        message.data?.takeIf { it.isNotBlank() }?.let { profileRepository.setId(it) }
    }
}
