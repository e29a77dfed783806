/*
 * Passes each event's content to the callback once. The first delivery marks the event handled;
 * later deliveries, null events and null content are ignored.
 */
package unnamed

class UnhandledContentHandler(onEventUnhandledContent: DispatchLambda) : EventHandler<ContentEvent<*>?> {
    val onEventUnhandledContent: (Any?) -> Unit = onEventUnhandledContent

    override fun onEvent(event: ContentEvent<*>?) {
        if (event != null) {
            val content = if (!event.handled) {
                event.handled = true
                event.content
            } else
                null
            if (content != null)
                onEventUnhandledContent.invoke(content)
        }
    }
}
