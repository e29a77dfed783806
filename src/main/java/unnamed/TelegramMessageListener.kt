package unnamed

/**
 * What [TelegramLinkClickTracker] is told of: a message the user tapped, with the link it opens
 * (a Telegram channel link is reported as a subscribe-button click). Not the support chat's
 * [MessageListener], which sends the chat's outgoing messages.
 */
interface TelegramMessageListener {
    fun onMessage(message: TelegramMessage?)
}

/** A tapped message: the link it opens, null when it opens none. */
class TelegramMessage(val url: String?)

/**
 * An action run when the user taps an in-app message (InAppMessageActionHolder's executors: the
 * Telegram link tracker and the deep-link handler's wrapper): it is told of the tapped message.
 */
typealias InAppMessageActionExecutor = TelegramMessageListener
