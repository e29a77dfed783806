/*
 * Passes items to ListHandler.handleList along with DelayUtils.handler and this receiver.
 */
package unnamed

suspend fun ufqjcjHaP9aAourgdtHLLm5v.pendingList(items: List<Any?>) {
    ListHandler.handleList(DelayUtils.handler, items, this)
}
