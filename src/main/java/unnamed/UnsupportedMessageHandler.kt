package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * Handles any incoming socket message types not supported by the SDK
 * At the moment simply forwards a message to [UnsupportedRepository]
 */
internal class UnsupportedMessageHandler(
  private val unsupportedRepository: UnsupportedRepository,
) : SocketMessageListener {

  /**
   * Every incoming message is stored unchanged; nothing here filters or drops it.
   */
  override fun handleMessage(message: SocketMessage) {
    unsupportedRepository.addMessage(message)
  }
}
