/*
 * Base for socket states that share one StateContext; concrete subclasses implement every
 * lifecycle, drag, text, event and message callback, and can log an unexpected call.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

abstract class SocketState(val stateContext: StateContext) {
    fun reportInvalidCall(method: String) {
        Logger.log("Call $method on $this, something wrong")
    }

    abstract fun onEnter()

    abstract fun onStop()

    abstract fun onPause()

    abstract fun onResume()

    abstract fun setDragging(dragging: Boolean)

    abstract fun onText(text: String)

    abstract fun onEvent(event: SocketEvent)

    abstract fun onMessage(message: SocketMessage)

    /**
     * Gives the concrete subclass's simple name, so reportInvalidCall's log names the state.
     */
    final override fun toString(): String = this.javaClass.simpleName
}
