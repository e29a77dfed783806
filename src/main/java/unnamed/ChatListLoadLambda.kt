/*
 * Loads chats and passes the callback's result to the fragment's web view from a newly launched
 * coroutine.
 */
package unnamed

import kotlinx.coroutines.launch

private suspend fun loadChatList(
    chatsLoaderReceiver: ChatsRepository,
    coroutineScope: TaskScope,
    baseWebFragment: BaseWebFragment
) {
    chatsLoaderReceiver.loadChats { result ->
        coroutineScope.launch {
            // Nothing is shown when the fragment has no web view.
            baseWebFragment.webView?.showWebUrlGame(result)
        }
    }
}
