/*
 * Records one accepted startup transition: an optional source state, event and side effect, plus
 * the required target state.
 */
package unnamed

data class ValidTransition(
    val fromState: AppStartupState?,
    val event: AppStartupEvent?,
    val toState: AppStartupState,
    val sideEffect: SideEffect?
) : TransitionResult() {
    /**
     * Reports the source state, which is null when the transition has no starting state.
     */
    override fun getValue(): Any? = fromState

    override fun toString(): String =
        "Valid(fromState=$fromState, event=$event, toState=$toState, sideEffect=$sideEffect)"
}
