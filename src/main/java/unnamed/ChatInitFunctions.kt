/*
 * Waits for chatInfoProvider's first value, then passes it to initChatInfo.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.initChatWhenReady(chat: ChatSession) {
    with(chat) {
        initChatInfo(chatInfoProvider.first())
    }
}
