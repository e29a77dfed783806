package unnamed

import com.base.feature.app.services.WebSocketService

/** What the app's component injects outside the activity's graph: the websocket service's fields. */
internal interface AppInjector {
    fun injectWebSocketService(webSocketService: WebSocketService)
}
