/*
 * Click handler that first tells the fragment's ExportViewModel about the click, then sends one of
 * two events to it.
 */
package unnamed

import android.view.View

class PostOnboardingNextClickListener(
    private val host: PostOnboardingChartFragment,
    private val mFlag: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = host
        val viewModel = fragment.viewModel as ExportViewModel
        viewModel.onButtonClicked()

        // Sends DataAvailableEvent only when the state holds a value and mFlag is false; a null
        // value or a true mFlag leads to DefaultEvent.
        if (fragment.appData.state.value != null && !mFlag) {
            val viewModel = fragment.viewModel as ExportViewModel
            viewModel.sendEvent(DataAvailableEvent)
        } else {
            val viewModel = fragment.viewModel as ExportViewModel
            viewModel.sendEvent(DefaultEvent)
        }
    }
}
