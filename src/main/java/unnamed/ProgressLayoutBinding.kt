package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The robot's current-investment card's included progress layout (id progress_layout): its
 * background and the circular progress bar, as RobotCurrentInvestmentInflater looks them up (the
 * card's binding holds it as ShimmerItemBinding.itemBadge). [layoutType] is the merged binding's
 * variant the inflater passes (1).
 */
class ProgressLayoutBinding(
    val rootView: ConstraintLayout,
    val background: ImageView,
    val progressCircular: ProgressBar,
    val layoutType: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
