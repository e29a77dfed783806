/*
 * A message list entry holding a client message that is being sent, with its position.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage

data class SendingMessageEntry(val message: ClientMessage, override val position: MessagePosition) : MessageListEntry()
