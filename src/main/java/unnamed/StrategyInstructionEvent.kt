package unnamed

/** The analytics payload of a strategy instruction being shown: the instruction it is ([screen]). */
data class StrategyInstructionEvent(val screen: String)
