package unnamed

/**
 * A screen's item action sent to its view model, picked by [kind]: 25, a strategy card tapped in
 * the strategy selection sheet (StrategySelectionViewModel.onStrategyClicked). The other kinds
 * (the auth screen's agreement links, 17 to 21; the post-onboarding screen's, 18 to 20) are not
 * built here and fail with their number.
 */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        // The post-onboarding list page's kinds 18 to 20 on the indicator list's view model: a row
        // tapped, its details, its edit (the auth screen gives the same numbers its own view model).
        if (viewModel is IndicatorController && kind in 18..20) {
            val indicator = item as NamedItem
            when (kind) {
                18 -> viewModel.onIndicatorClicked(indicator)
                19 -> viewModel.onShowDetailsClicked(indicator)
                else -> viewModel.onEditClicked(indicator)
            }
            return
        }
        when (kind) {
            25 -> (viewModel as StrategySelectionViewModel).onStrategyClicked(item as TradingStrategyUi)
            else -> throw IllegalStateException("No view-model callback of kind $kind")
        }
    }
}
