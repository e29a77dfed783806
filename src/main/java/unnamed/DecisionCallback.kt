package unnamed

/** Passed to an indicator when it updates its values, for the trading decision it leads to. */
interface DecisionCallback
