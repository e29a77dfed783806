/*
 * Joins a coroutine scope and a channel, forwarding scope members and send operations to each.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

class ChannelScope(
    private val scope: CoroutineScope,
    private val channel: Channel<Any?>
): CoroutineScope by scope, SendChannel<Any?> by channel
