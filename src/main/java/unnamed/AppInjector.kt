package unnamed

import com.base.feature.app.services.WebSocketService

/**
 * What the app's component ([AppComponent]) injects outside its own graph: the websocket service's
 * fields (the robot's notifications and the main activity's holder), which the service asks for
 * when it is created and bound (through [AppComponentLocator]).
 */
internal interface AppInjector {

    fun injectWebSocketService(webSocketService: WebSocketService)
}
