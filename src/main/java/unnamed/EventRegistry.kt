/*
 * Keeps handlers keyed by ValueValidator and listeners in one HandlerRegistry, wrapping each
 * callback in a two-argument lambda; companion helpers build WrappedState values.
 */
package unnamed

class EventRegistry {

    val registry = HandlerRegistry()

    fun registerHandler(type: ValueValidator, function: (Any?, Any?) -> Any?) {
        // Registering an equal type again replaces the earlier handler.
        registry.handlers[type] = { state: Any?, event: Any? -> function(state, event) }
    }

    companion object {
        fun wrapState(receiver: Any, state: Any, value: Any?): WrappedState {
            return WrappedState(state, value)
        }

        // Wraps the receiver itself as the state, without an extra value
        fun wrapReceiver(owner: EventRegistry, value: Any): WrappedState {
            // The value serves as both receiver and state, with null as the extra value.
            return wrapState(value, value, null)
        }
    }

    fun addListener(listener: LambdaDispatch) {
        registry.listeners.add { state: Any?, cause: Any? -> listener(state, cause) }
    }
}
