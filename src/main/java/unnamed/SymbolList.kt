package unnamed

/** The robot's strategy lists as its screens show them. */
object SymbolList {
    /**
     * The compact strategy list (the instruction screen's strategies, the settings' strategy row):
     * each strategy card reduced to what a row shows.
     */
    data class MiniStrategies(val strategies: List<Strategy>) {
        /**
         * One row: whether it is the chosen strategy, the strategy's name as stored
         * (CalculationMode's), its title's string resource, its recommended balance text, and
         * whether it is locked (a PRO strategy on the demo account).
         */
        data class Strategy(
            val isSelected: Boolean,
            val id: String,
            val name: Int,
            val amount: String,
            val isBlocked: Boolean,
        )
    }
}
