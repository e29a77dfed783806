/*
 * Routes a click to one ExportViewModel action, chosen by the index fixed at construction, and
 * casts the owner fragment's viewModel on every use.
 */
package unnamed

import android.view.View

class IndexedClickListener(val owner: PostOnboardingChartFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (owner.viewModel as ExportViewModel).stopRobot()
                (owner.viewModel as ExportViewModel).handle(ErrorFailure.generic)
            }
            // Indices 1 and 2 differ only in trade direction: the step is stored with setStep
            // before handle receives that same instance.
            1 -> with(owner.viewModel as ExportViewModel) {
                val ue = WaitForEndStep(TradeDirection.CALL_UP)
                (owner.viewModel as ExportViewModel).setStep(ue)
                handle(ue)
            }
            2 -> with(owner.viewModel as ExportViewModel) {
                val ue = WaitForEndStep(TradeDirection.PUT_DOWN)
                (owner.viewModel as ExportViewModel).setStep(ue)
                handle(ue)
            }
            // Index 3 and every other index both just call refresh.
            3 -> {
                (owner.viewModel as ExportViewModel).refresh()
            }
            else -> {
                (owner.viewModel as ExportViewModel).refresh()
            }
        }
    }
}
