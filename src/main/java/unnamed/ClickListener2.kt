/*
 * Turns a click into one ProfitLimitViewModel task chosen by action: 0 and 1 launch a
 * LimitPopupBlock, 2 and 3 launch a LimitActionBlock, 4 calls checkLimitPopups, and any other
 * value launches a DefaultLimitBlock.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch

// action selects which view-model task a click starts.
class ClickListener2(val fragment: ProfitLimitFragment, val action: Int) : View.OnClickListener {
    /**
     * Each branch reads fragment.viewModel with !! and casts it, so a click before the fragment
     * holds a ProfitLimitViewModel throws rather than doing nothing.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.viewModel!!.also { (it as ProfitLimitViewModel).also { viewModel ->
                    viewModel.launch(LimitPopupBlock(viewModel, null))
                } }
            }
            1 -> {
                fragment.viewModel!!.also { (it as ProfitLimitViewModel).also { viewModel ->
                    viewModel.launch(LimitPopupBlock(viewModel, null))
                } }
            }
            2 -> {
                fragment.viewModel!!.also { (it as ProfitLimitViewModel).also { viewModel ->
                    viewModel.launch(LimitActionBlock(viewModel, null))
                } }
            }
            3 -> {
                fragment.viewModel!!.also { (it as ProfitLimitViewModel).also { viewModel ->
                    viewModel.launch(LimitActionBlock(viewModel, null))
                } }
            }
            4 -> {
                // This branch calls the view model directly instead of launching a block.
                fragment.viewModel!!.also { (it as ProfitLimitViewModel).checkLimitPopups() }
            }
            else -> {
                fragment.viewModel!!.also { (it as ProfitLimitViewModel).also { viewModel ->
                    viewModel.launch(DefaultLimitBlock(viewModel, null))
                } }
            }
        }
    }
}
