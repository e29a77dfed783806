package unnamed

/**
 * How a screen went onto the fragment back stack: added over the one below, or replacing the
 * container's screen. [symbol] ends the back-stack entry's name ([ScreenRoute.toString]).
 */
enum class FragmentTransactionAction(val symbol: Char) {
    ADD('+'),
    REPLACE('=');

    companion object {
        /** The action whose symbol is [symbol], or null. */
        fun ofSymbol(symbol: Char): FragmentTransactionAction? = entries.firstOrNull { it.symbol == symbol }
    }
}
