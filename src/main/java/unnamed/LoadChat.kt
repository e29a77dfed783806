/*
 * Runs a chat-source load whose block calls findListener(key) on source.
 */
package unnamed

suspend fun TaskScope.loadChat(chatSource: ChatSource, source: ListFragment) {
    chatSource.load {
        source.findListener(key)
    }
}
