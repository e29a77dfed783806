/*
 * Adds nothing to TimedWebSocketSelector and only forwards the best selector.
 */
package unnamed

class WebSocketSelectorImpl(
    webSocketBestSelector: WebSocketBestSelector
) : TimedWebSocketSelector(webSocketBestSelector)
