package unnamed

import kotlinx.coroutines.launch

/**
 * The in-app message action that opens a tapped message's link as a deep link: the link goes to
 * [deeplinkHandler] (which keeps it until the app is ready for it). A message with no link is
 * ignored.
 */
class DeeplinkHandlerWrapper(val deeplinkHandler: DeeplinkHandler) : InAppMessageActionExecutor {

    override fun onMessage(message: TelegramMessage?) {
        val link = message?.url ?: return
        AppScopeHolder.scope.launch {
            deeplinkHandler.handleDeeplink(link)
        }
    }
}
