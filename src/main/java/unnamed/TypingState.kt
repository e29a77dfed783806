/*
 * Holds typing state as a list of agents, empty by default.
 */
package unnamed

data class TypingState(
    val agents: List<Insight> = emptyList(),
)
