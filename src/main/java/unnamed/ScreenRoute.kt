/*
 * Names a screen transition by its screen key and transaction action.
 */
package unnamed

data class ScreenRoute(
    val screenKey: String,
    val type: FragmentTransactionAction,
) {
    override fun toString() = screenKey + type.symbol
}
