package unnamed

import android.view.View

/**
 * A click on the trading indicator panel's header (ChatFragment): [index] 0 is its container, 1 the
 * shimmer over the indicator in use; either opens the indicator selection (the panel's presenter).
 */
class IndicatorClickListener(
    private val fragment: ChatFragment,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        (fragment.viewModel as IndicatorsViewModel).showIndicatorsScreen()
    }
}
