package unnamed

/**
 * A screen's item action sent to its view model, picked by [kind]: 25, a strategy card tapped in
 * the strategy selection sheet (StrategySelectionViewModel.onStrategyClicked). The other kinds
 * (the auth screen's agreement links, 17 to 21; the post-onboarding screen's, 18 to 20) are not
 * built here and fail with their number.
 */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            25 -> (viewModel as StrategySelectionViewModel).onStrategyClicked(item as TradingStrategyUi)
            else -> throw IllegalStateException("No view-model callback of kind $kind")
        }
    }
}
