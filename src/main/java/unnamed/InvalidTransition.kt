/*
 * Pairs a state with an event, and getValue returns that state unchanged.
 */
package unnamed

data class InvalidTransition(val fromState: Any?, val event: Any?) : TransitionResult() {
    override fun getValue(): Any? = fromState

    override fun toString(): String = "Invalid(fromState=$fromState, event=$event)"
}
