/*
 * Bundles an initial state, definitions keyed by state, and transition listeners.
 */
package unnamed

data class Graph<S, A>(
        val initialState: S,
        val stateDefinitions: Map<S, StateDefinition<S, Any, A>>,
        val onTransitionListeners: List<OnTransition<Any, Any, S, A>>
)
